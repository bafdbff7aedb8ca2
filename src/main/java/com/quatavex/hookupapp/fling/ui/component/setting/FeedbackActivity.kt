/*
 * Collects a feedback title and detail from two text fields, checks that neither is empty, and
 * passes them to FeedbackViewModel. The view model's resource stream then moves the screen through
 * loading, error and success states. bindings is assigned only in setupViews, so the click
 * handlers and submitFeedback depend on it having run. On success a message dialog is shown, and
 * its callback closes the activity.
 */
package com.quatavex.hookupapp.fling.ui.component.setting

import android.view.View
import androidx.activity.viewModels
import base.showMessageDialog
import com.quatavex.hookupapp.fling.R
import event.Resource
import app.databinding.FeedBackActivityBinding
import util.observeNonNull

class FeedbackActivity: BaseFeedbackActivity() {
    private lateinit var bindings: FeedBackActivityBinding
    private val viewModel:FeedbackViewModel by viewModels()

    override fun setupViews() {
        bindings = FeedBackActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        bindings.cancelButton.setOnClickListener(this::onBackButtonClick)
        bindings.doneButton.setOnClickListener(this::onSubmitButtonClick)
    }

    override fun observeData() {
        observeNonNull(viewModel.resourceLiveData, ::feedbackWatcher)
    }

    private fun feedbackWatcher(resource: Resource<*>) {
        // Every state the view model posts arrives here: Success hides loading before showing the
        // dialog, and Error passes on the resource's exception.
        when(resource){
            is Resource.Loading -> showLoading()
            is Resource.Error -> showError(resource.exception)
            is Resource.Success<*> -> {
                hideLoading()
                showMessageDialog(
                    getString(R.string.feedback_success),
                    {
                        // The activity stays open until the dialog's callback runs.
                        finish()
                    }
                )
            }
        }
    }

    private fun onBackButtonClick(v:View) {
        onBackPressed()
    }

    private fun onSubmitButtonClick(v:View) {
        submitFeedback()
    }

    private fun submitFeedback(){
        val title = bindings.titleEdit.text.toString()
        val detail = bindings.detailEdit.text.toString()
        // Checks stop at the first failure, so an empty title is reported even when detail is also
        // empty; text of only spaces is not empty and passes.
        if (title.isEmpty()){
            showMessageDialog(
                getString(R.string.feedback_title_needed)
            )
            return
        }
        if (detail.isEmpty()){
            showMessageDialog(
                getString(R.string.msg_detail_require)
            )
            return
        }
        viewModel.submitFeedback(title, detail)
    }

}
