package app.injection

import android.content.Context
import android.widget.Toast

object ToastUtil {
    /**
     * Short toast; the application context keeps it independent of the caller's lifetime.
     */
    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context.applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context, message: String) {
        showToast(context, message)
    }
}
