package app.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.injection.ToastUtil
import com.quatavex.hookupapp.fling.R

/**
 * Base of the profile questionnaire pages. The view comes from createView; once it exists the
 * immersive bar is applied (when isImmersive), observeViewModel runs (once per fragment, as
 * observers are tied to the fragment) and onBindData loads the data. releaseData runs when the view
 * goes away. Loading and errors show on the host screen.
 */
abstract class QuestionnaireBaseFragment : Fragment() {
    private var observersSet = false

    open val isImmersive: Boolean
        get() = false

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isImmersive) applyImmersiveBar()
        if (!observersSet) {
            observersSet = true
            observeViewModel()
        }
        onBindData()
    }

    override fun onDestroyView() {
        releaseData()
        super.onDestroyView()
    }

    open fun applyImmersiveBar() {}

    open fun observeViewModel() {}

    open fun onBindData() {}

    open fun releaseData() {}

    /**
     * Ends the loading state and tells the user the answer was saved.
     */
    fun notifySaved() {
        hideLoading()
        ToastUtil.showToast(requireContext(), getString(R.string.ui_saved))
    }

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
