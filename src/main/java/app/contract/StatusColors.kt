package app.contract

import com.quatavex.hookupapp.fling.R

/**
 * Colour resources of the status views.
 */
object StatusColors {
    val background: Int = R.color.ui_status_background
    val text: Int = R.color.ui_status_text
    val button: Int = R.color.ui_status_button
}
