package location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.location.BaseActivity

/**
 * Base of the match and connection tabs. The view comes from onCreateView(inflater, container);
 * observeViewModel runs once the first view exists (once per fragment, as observers are tied to the
 * fragment). Each time the fragment is shown (resumed while visible, or unhidden) a non-empty
 * getTitle() becomes the host's title, and an enabled fragment loads: requestLocationPermission the
 * first time (the first load), refreshState every time. Loading and errors show on the host screen
 * unless the fragment shows them itself.
 */
abstract class LocationFragment : Fragment() {
    private var observersSet = false
    private var firstLoadDone = false

    open val isEnabled: Boolean
        get() = false

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!observersSet) {
            observersSet = true
            observeViewModel()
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
        if (!isEnabled) return
        if (!firstLoadDone) {
            firstLoadDone = true
            requestLocationPermission()
        }
        refreshState()
    }

    open fun getTitle(): String = ""

    open fun observeViewModel() {}

    open fun requestLocationPermission() {}

    open fun refreshState() {}

    open fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    open fun showContent() {
        hideLoading()
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    fun showError(e: Throwable?) {
        (activity as? BaseActivity)?.showError(e)
    }

    /**
     * Ends a load: a success shows the content, a failure only ends the loading state.
     */
    fun finishLoading(success: Boolean) {
        if (success) showContent() else hideLoading()
    }
}
