package status

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.contract.StatusIds
import app.contract.StatusLayouts
import app.statusview.ContentSwapper

/**
 * Shows a loading, empty or error view in the content view's place, and the content again. The
 * status views are inflated on first use and reused. The content view must already sit in its
 * parent when the helper is built.
 */
class StatusLayoutHelper private constructor(builder: StatusLayoutBuilder) {
    private val contentView: View = builder.contentView
    private val emptyText: String? = builder.emptyLabel
    private val searchText: String? = builder.searchLabel
    private val callback: StatusCallback? = builder.statusCallback
    private val swapper = ContentSwapper(contentView)
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var errorView: View? = null

    private fun inflate(layoutId: Int): View {
        return LayoutInflater.from(contentView.context).inflate(layoutId, null)
    }

    fun showLoading() {
        val view = loadingView ?: inflate(StatusLayouts.loading).also { loadingView = it }
        swapper.switchView(view)
    }

    /**
     * The empty text (tap: retry) and, when a search text is set, a button with it (tap: the empty
     * action).
     */
    fun showEmpty() {
        val view = emptyView ?: inflate(StatusLayouts.empty).also { v ->
            emptyView = v
            val text = v.findViewById<TextView>(StatusIds.emptyText)
            if (emptyText != null) text.text = emptyText
            text.setOnClickListener { callback?.onRetry(it) }
            val button = v.findViewById<TextView>(StatusIds.emptyButton)
            if (searchText == null) {
                button.visibility = View.GONE
            } else {
                button.text = searchText
            }
            button.setOnClickListener { callback?.onEmptyClick(it) }
        }
        swapper.switchView(view)
    }

    /**
     * The error message and a retry button; both retry.
     */
    fun showError() {
        val view = errorView ?: inflate(StatusLayouts.error).also { v ->
            errorView = v
            v.findViewById<View>(StatusIds.emptyText).setOnClickListener { callback?.onRetry(it) }
            v.findViewById<View>(StatusIds.emptyButton).setOnClickListener { callback?.onRetry(it) }
        }
        swapper.switchView(view)
    }

    fun showContent() {
        swapper.restoreContent()
    }

    class StatusLayoutBuilder(internal val contentView: View) {
        internal var emptyLabel: String? = null
        internal var searchLabel: String? = null
        internal var statusCallback: StatusCallback? = null

        fun setEmptyText(text: String?): StatusLayoutBuilder {
            emptyLabel = text
            return this
        }

        fun setSearchText(text: String?): StatusLayoutBuilder {
            searchLabel = text
            return this
        }

        fun setStatusCallback(callback: StatusCallback): StatusLayoutBuilder {
            statusCallback = callback
            return this
        }

        fun build(): StatusLayoutHelper {
            return StatusLayoutHelper(this)
        }
    }
}
