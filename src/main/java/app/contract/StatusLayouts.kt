package app.contract

import com.quatavex.hookupapp.fling.R

/**
 * Default layouts of the status views shown in place of a content view.
 */
object StatusLayouts {
    val loading: Int = R.layout.status_loading
    val empty: Int = R.layout.status_empty
    val error: Int = R.layout.status_error
}
