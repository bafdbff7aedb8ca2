package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.location.BaseActivity

/**
 * Base of the discover, search-result, chats, profile-detail and "me" pages. The view comes from
 * onCreateView(inflater, container); once it exists setupImmersionBar runs, then observeData (once
 * per fragment, as observers are tied to the fragment). Each time the fragment is shown (resumed
 * while visible, or unhidden) a non-empty getTitle() becomes the host's title; onFirstLoad runs the
 * first time, so a page in a pager or a hidden tab loads when it is first shown, and again on every
 * later showing for a fragment whose isLoaded() is false. Loading and errors show on the host
 * screen unless the fragment shows them itself.
 */
abstract class BaseFragment : Fragment() {
    private var observersSet = false
    private var firstLoadDone = false

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupImmersionBar()
        if (!observersSet) {
            observersSet = true
            observeData()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) onShown()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) onShown()
    }

    private fun onShown() {
        val title = getTitle()
        if (title.isNotEmpty()) activity?.title = title
        if (!firstLoadDone || !isLoaded()) {
            firstLoadDone = true
            onFirstLoad()
        }
    }

    open fun getTitle(): String = ""

    open fun isLoaded(): Boolean = true

    open fun setupImmersionBar() {}

    open fun observeData() {}

    open fun onFirstLoad() {}

    open fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    open fun hideEmptyView() {
        hideLoading()
    }

    open fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    fun showError(e: Throwable?) {
        (activity as? BaseActivity)?.showError(e)
    }
}
