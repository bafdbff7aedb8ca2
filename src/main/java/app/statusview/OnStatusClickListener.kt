/*
 * Callback given the clicked button view from the empty status screen.
 */
package app.statusview

import android.view.View

interface OnStatusClickListener {
    fun onStatusClick(view: View)
}
