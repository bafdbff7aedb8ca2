/*
 * Lets the user edit a free-text summary and save it. Each user-info emission fills the edit field
 * with the stored summary. Tapping tvSummary sends the field's text to OptionEditViewModel under
 * the number 17. saveResult drives the screen: Loading shows the spinner, Error shows the
 * exception, and Success advances a QuestionnaireActivity host and then hides loading.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.QuestionnaireSummaryFragmentBinding
import event.Resource
import app.injection.UserInfoHelper
import util.observeNonNull

class SummaryFragment : HiltSummaryFragmentBase() {
    private lateinit var binding: QuestionnaireSummaryFragmentBinding
    private val viewModel: OptionEditViewModel by viewModels()
    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = QuestionnaireSummaryFragmentBinding.inflate(inflater)
        binding.tvSummary.setOnClickListener {
            saveSummary()
        }
        return binding.root
    }

    private fun proceedToNext() {
        val activity = requireActivity()
        if (activity is QuestionnaireActivity) {
            activity.proceedToNext()
        }
    }

    private fun saveSummary() {
        // The text is read when the user taps, so it is exactly what the field holds at that
        // moment.
        viewModel.saveOption(17, binding.etSummary.text.toString())
    }

    override fun observeViewModel() {
        UserInfoHelper.getUserInfo().observe(this) {
            // A null user leaves the field unchanged. A later emission overwrites anything the
            // user has typed since.
            it?.let { user ->
                binding.etSummary.setText(user.summary)
            }
        }

        observeNonNull(viewModel.saveResult) {
            when (it) {
                is Resource.Success -> {
                    proceedToNext()
                    hideLoading()
                }
                is Resource.Error -> {
                    // On an error the fragment stays on this screen, so the user can tap again to
                    // retry with the same text.
                    showError(it.exception)
                }
                is Resource.Loading -> {
                    showLoading()
                }
            }
        }
    }

    override fun releaseData() {
    }
}
