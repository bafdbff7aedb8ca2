package base

import android.app.Activity
import app.location.BaseActivity

/**
 * A message with one OK button; the callback, if any, runs when OK is tapped.
 */
fun Activity.showMessageDialog(message: String, callback: (() -> Unit)? = null) {
    BaseActivity.showDialog(this, message) { callback?.invoke() }
}
