/*
 * Pins the dialog to the bottom of the screen at full width once it is created, with the
 * bottom_dialog style; subclasses get this by calling super.onCreate.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.quatavex.hookupapp.fling.R

/**
 * Base dialog that shows on the bottom screen side
 */
open class BottomDialog(context: Context) : Dialog(context, R.style.bottom_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The non-null assertion throws if there is no window; the catch below only logs it,
            // so the default layout stays.
            val window = window!!
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            window.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
