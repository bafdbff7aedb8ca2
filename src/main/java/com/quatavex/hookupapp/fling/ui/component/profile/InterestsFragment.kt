/*
 * Shows interest options in a flexbox-laid-out list and saves the selected ones as a
 * comma-separated id string. When the view is built, the options come from a local config query.
 * Interest ids already saved in the observed user info are re-selected in the same adapter.
 * Tapping the title sends the current selection through the view model, and the save result
 * controls the loading state, errors and advancing the questionnaire.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.Config
import com.quatavex.hookupapp.fling.ui.component.user.InterestAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.QuestionnaireInterestBinding
import event.Resource
import app.injection.UserInfoHelper
import util.observeNonNull

class InterestsFragment : HiltInterestsFragmentBase() {

    private lateinit var binding: QuestionnaireInterestBinding
    private val viewModel: OptionEditViewModel by viewModels()
    /**
     * One lazily built instance is shared by setupRecycler, the save click and the user-info
     * observer.
     */
    private val interestAdapter: InterestAdapter by lazy { InterestAdapter() }

    private val immersive = true

    override val isImmersive get() = immersive

    private fun setupRecycler() {
        binding.recyclerView.adapter = interestAdapter

        val fblm = FlexboxLayoutManager(requireActivity(), 0)
        fblm.setJustifyContent(2)
        binding.recyclerView.layoutManager = fblm

        // Queried synchronously each time the view is created, then appended to the adapter.
        val interests: List<Config> = AppDatabase.getInstance().configDao().getConfigs(1)
        interestAdapter.appendItems(interests)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = QuestionnaireInterestBinding.inflate(inflater)

        setupRecycler()

        binding.titleView.setOnClickListener {
            val selected = interestAdapter.selectedHobbies.map { it.id }
            // The list's text form is stripped of brackets and whitespace, e.g. ids [3, 7, 12] →
            // "[3, 7, 12]" → "3,7,12"; with nothing selected the saved value is empty.
            val value = selected.toString().replace("\\[|\\]|\\s".toRegex(), "")
            viewModel.saveOption(1, value)
        }

        return binding.root
    }

    private fun advanceToNextStep() {
        val activity = requireActivity()
        // Only a QuestionnaireActivity host is moved forward; with any other host nothing happens.
        if (activity is QuestionnaireActivity) activity.proceedToNext()
    }

    override fun observeViewModel() {
        // Re-applies previously saved interest ids as the adapter's selection each time user info
        // is emitted.
        UserInfoHelper.getUserInfo().observe(this) { state ->
            state?.let { info ->
                interestAdapter.selectByIds(info.interests_ids)
            }
        }

        // On success the flow advances before hiding the loading indicator.
        observeNonNull(viewModel.saveResult) { result ->
            when (result) {
                is Resource.Success -> { advanceToNextStep(); hideLoading() }
                is Resource.Error   -> showError(result.exception)
                is Resource.Loading -> showLoading()
            }
        }
    }

    override fun onBindData() {}
}
