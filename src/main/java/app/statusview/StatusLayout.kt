/*
 * Shows a loading, empty or content state in place of a given content view. Builder gathers layout
 * ids, colours and a click listener, and resolves the default layouts and colours from the content
 * view's resources. StatusLayout copies these settings and at once creates a ContentSwapper, which
 * captures the content view's slot. Each show call prepares its status view, inflating it lazily
 * on first use, then has the swapper place it in that slot.
 */
package app.statusview

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.contract.StatusColors
import app.contract.StatusIds
import app.contract.StatusLayouts

class StatusLayout(builder: Builder) {
    private var inflater: LayoutInflater? = null
    private var contentSwapper: ContentSwapper? = null
    private var contentView: View? = null
    private var loadingView: View? = null
    private var errorView: View? = null
    private var emptyView: View? = null
    private var loadingLayoutId = 0
    private var errorLayoutId = 0
    private var emptyLayoutId = 0
    private var statusClickListener: OnStatusClickListener? = null
    private var titleText = ""
    private var subtitleText = ""
    private var tipText = ""
    private var buttonText = ""
    private var actionText = ""
    private var backgroundColor = 0
    private var titleColor = 0
    private var subtitleColor = 0
    private var buttonTextColor = 0
    private var buttonBackgroundColor = 0
    private var emptyImageResId = 0
    private var errorImageResId = 0

    init {
        contentView = builder.contentLayout
        loadingView = builder.loadingView
        loadingLayoutId = builder.loadingLayoutId
        subtitleText = builder.subtitleText
        emptyView = builder.emptyView
        emptyLayoutId = builder.emptyLayoutId
        titleText = builder.titleText
        emptyImageResId = builder.emptyImageResId
        errorView = builder.errorView
        errorLayoutId = builder.errorLayoutId
        tipText = builder.tipText
        errorImageResId = builder.errorImageResId
        buttonText = builder.buttonText
        actionText = builder.actionText
        backgroundColor = builder.backgroundColor
        titleColor = builder.titleColor
        subtitleColor = builder.subtitleColor
        buttonTextColor = builder.buttonTextColor
        buttonBackgroundColor = builder.buttonBackgroundColor
        // Null when setOnStatusClickListener was never called.
        statusClickListener = builder.statusClickListener
        // Creating the swapper here fixes the content view's parent and index at build time, so
        // later moves of the content view are not followed.
        contentSwapper = ContentSwapper(contentView)
    }

    /**
     * Runs on every showEmpty. The view is inflated once and reused, so later calls only re-apply
     * text, colour and the click handler. The title colour is set even when titleText is empty.
     * With no listener, it returns before the image and button, which keep their layout defaults.
     */
    private fun setupEmptyView() {
        if (emptyView == null) emptyView = inflateView(emptyLayoutId)

        val title = emptyView!!.findViewById<TextView>(StatusIds.emptyText)
        if(!TextUtils.isEmpty(titleText) && title != null)
            title.text = titleText
        title?.setTextColor(titleColor)
        if(statusClickListener == null) return
        // An id of 0 means no image was given, so the layout's own image stays.
        if(emptyImageResId > 0) {
            val imageView: ImageView? = emptyView!!.findViewById(StatusIds.emptyImage)
            if(imageView != null)
                imageView.setImageResource(emptyImageResId)
        }
        // Only the text assignment below depends on buttonText. The colour and the click handler
        // are set on every call, and the handler forwards the clicked button to the listener.
        val btn = emptyView!!.findViewById<View>(StatusIds.emptyButton) as TextView
        if(!TextUtils.isEmpty(buttonText))
            btn.text = buttonText
            btn.setTextColor(buttonTextColor)
            btn.setOnClickListener { v -> statusClickListener!!.onStatusClick(v) }
    }

    /**
     * The subtitle is written only when text was given and the loading layout holds a
     * StatusIds.loadingText view.
     */
    private fun setupLoadingView() {
        if(loadingView == null)
            loadingView = inflateView(loadingLayoutId)
        if(TextUtils.isEmpty(subtitleText)) return
        val subtitle = loadingView!!.findViewById<TextView>(StatusIds.loadingText) ?: return
            subtitle.text = subtitleText
    }

    /**
     * Inflating with a null root means the layout's root params are not built here; the swapper
     * inserts the view with the content view's params instead. The inflater is created once from
     * the content view's context.
     */
    private fun inflateView(resource: Int): View {
        if (inflater == null) inflater = LayoutInflater.from(contentView?.context)
        return inflater!!.inflate(resource, null)
    }

    /**
     * Puts the original content view back in its slot; nothing changes if it is already showing.
     */
    fun showContent() {
        if (contentSwapper != null) contentSwapper!!.restoreContent()
    }

    fun showEmpty() {
        setupEmptyView()
        // Setup runs first, so emptyView is non-null when it reaches the swapper.
        if (contentSwapper != null) contentSwapper!!.switchView(emptyView!!)
    }

    fun showLoading() {
        setupLoadingView()
        if (contentSwapper != null) contentSwapper!!.switchView(loadingView!!)
    }

    /**
     * Only the empty layout id and the click listener can be changed from outside. Every other
     * field keeps its declared or init value, so StatusLayout always inflates its views from
     * layout ids and leaves its text fields empty.
     */
    class Builder(contentLayout: View) {
        val contentLayout: View = contentLayout
        val loadingView: View? = null
        val errorView: View? = null
        val emptyView: View? = null
        var loadingLayoutId = 0
            private set
        var errorLayoutId = 0
            private set
        var emptyLayoutId = 0
            private set
        var statusClickListener: OnStatusClickListener? = null
        val titleText = ""
        val subtitleText = ""
        val tipText = ""
        val buttonText = ""
        val actionText = ""
        var backgroundColor = 0
            private set
        var titleColor = 0
            private set
        var subtitleColor = 0
            private set
        var buttonTextColor = 0
            private set
        var buttonBackgroundColor = 0
            private set
        val emptyImageResId = 0
        val errorImageResId = 0

        /**
         * Replaces the default empty layout id; that layout is inflated only when showEmpty first
         * runs.
         */
        fun setEmptyView(emptyLayoutID: Int) : Builder {
            this.emptyLayoutId = emptyLayoutID
            return this
        }

        /**
         * Without a listener, the empty view's image and button are never set up.
         */
        fun setOnStatusClickListener(listener: OnStatusClickListener): Builder {
            this.statusClickListener = listener
            return this
        }

        fun build(): StatusLayout {
            return StatusLayout(this)
        }

        /**
         * Title and subtitle share one colour resource, as do the button text and the button
         * background.
         */
        init {
            loadingLayoutId = StatusLayouts.loading
            emptyLayoutId = StatusLayouts.empty
            errorLayoutId = StatusLayouts.error
            backgroundColor = contentLayout.context.resources.getColor(StatusColors.background)
            titleColor = contentLayout.context.resources.getColor(StatusColors.text)
            subtitleColor = contentLayout.context.resources.getColor(StatusColors.text)
            buttonTextColor = contentLayout.context.resources.getColor(StatusColors.button)
            buttonBackgroundColor = contentLayout.context.resources.getColor(StatusColors.button)
        }
    }
}
