package dialog

import android.app.Activity
import app.location.BaseActivity

/**
 * A message with one OK button; the callback runs when OK is tapped.
 */
fun Activity.showDialog(message: String, callback: () -> Unit) {
    BaseActivity.showDialog(this, message, callback)
}
