package dialog

import android.app.Activity
import app.location.DialogUtils

/**
 * A message with one OK button; the callback runs when OK is tapped.
 */
fun Activity.showDialog(message: String, callback: () -> Unit) {
    DialogUtils.showDialog(this, message, callback)
}
