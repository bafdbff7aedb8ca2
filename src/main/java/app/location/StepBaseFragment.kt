package app.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the register steps. The view comes from onCreateView(inflater, container); once it exists,
 * initStatusBar and setupViews run, then setupObservers (once per fragment, as observers are tied to
 * the fragment). onResumeData runs on every resume. Loading and errors show on the host screen.
 */
abstract class StepBaseFragment : Fragment() {
    private var observersSet = false

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar()
        setupViews()
        if (!observersSet) {
            observersSet = true
            setupObservers()
        }
    }

    override fun onResume() {
        super.onResume()
        onResumeData()
    }

    open fun initStatusBar() {}

    open fun setupViews() {}

    open fun setupObservers() {}

    open fun onResumeData() {}

    fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    fun showError(e: Throwable?) {
        (activity as? BaseActivity)?.showError(e)
    }
}
