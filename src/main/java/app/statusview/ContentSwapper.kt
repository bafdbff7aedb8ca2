/*
 * Swaps which view fills a content view's slot in its parent. Construction records the parent, the
 * child index and the layout params. Each switch removes the slot's current child and inserts the
 * new view at that same index with the original params.
 */
package app.statusview

import android.view.View
import android.view.ViewGroup

internal class ContentSwapper(contentLayout: View?) {
    private var layoutParams: ViewGroup.LayoutParams? = null
    private var parentGroup: ViewGroup? = null
    private var contentIndex: Int? = null
    private var currentView: View? = null
    private var contentView = contentLayout

    // Remembers the parent and index of the content view; a detached view falls back to the window's content frame
    private fun captureContentPosition() {
        layoutParams = contentView?.layoutParams
        parentGroup = if (contentView?.parent == null) contentView?.rootView?.findViewById<View>(android.R.id.content) as ViewGroup? else contentView?.parent as ViewGroup
        val parentChildCount = parentGroup?.childCount!!
        for (i in 0 until parentChildCount) {
            if (contentView === parentGroup?.getChildAt(i)) {
                contentIndex = i
                break
            }
        }
        // Starting as the content view makes restoreContent return false until another view has
        // been switched in.
        currentView = contentView
    }

    fun restoreContent(): Boolean {
        return switchView(contentView!!)
    }

    fun switchView(view: View?): Boolean {
        if (view == null) return false
        // Re-showing the current view does nothing and returns false. Otherwise the view first
        // leaves any old parent, since a child may have only one parent.
        if (currentView != view) {
            currentView = view
            val parent = view.parent as? ViewGroup
            if (parent != null) parent.removeView(view)
            if (parentGroup != null) parentGroup!!.removeViewAt(contentIndex!!)
            if (parentGroup != null) parentGroup!!.addView(view, contentIndex!!, layoutParams)
            return true
        }
        return false
    }

    init {
        captureContentPosition()
    }
}
