package app.contract

import com.quatavex.hookupapp.fling.R

/**
 * View ids the status layouts share: the empty view's text, image and button, and the loading text.
 */
object StatusIds {
    val emptyText: Int = R.id.emptyText
    val emptyImage: Int = R.id.emptyImage
    val emptyButton: Int = R.id.emptyButton
    val loadingText: Int = R.id.loadingText
}
