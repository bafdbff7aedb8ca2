package com.quatavex.hookupapp.fling.ui.component.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.QuestionnaireNameFragmentBinding
import app.injection.ToastUtil
import app.injection.UserInfoHelper
import event.Resource
import util.observeNonNull

class NicknameFragment : HiltNicknameFragmentBase() {

    private val viewModel: OptionEditViewModel by viewModels()

    private lateinit var binding: QuestionnaireNameFragmentBinding

    override fun onBindData() {}

    // I initialize view
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = QuestionnaireNameFragmentBinding.inflate(inflater)
        
        binding.btnSave.setOnClickListener {
            saveNickname()
        }
        
        return binding.root
    }

    // I observe ViewModel
    override fun observeViewModel() {
        // Observe user info changes
        UserInfoHelper.getUserInfo().observe(this) { userInfo ->
            userInfo?.let {
                // Each time user info is emitted, the stored alias replaces whatever is in the
                // field, including text the user has typed.
                binding.edit.setText(it.alias)
            }
        }
        
        // Observe save result
        observeNonNull(viewModel.saveResult) { result ->
            when (result) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    hideLoading()
                    // If the host activity is not a QuestionnaireActivity, the cast gives null and
                    // nothing advances.
                    closeQuestionnaire()
                }
                is Resource.Error -> showError(result.exception)
            }
        }
    }

    // I show toolbar
    override val isImmersive get() = true

    // I save the nickname
    fun saveNickname() {
        val nickname = binding.edit.text.toString()
        
        // An empty field is ignored with no message.
        if (nickname.isEmpty()) {
            return
        }
        
        // A name such as abc, with 3 characters, gets the toast and is not saved, while a name of
        // 6 or more characters goes on to saveOption.
        if (nickname.length < 6) {
            ToastUtil.show(requireContext(), "The nickname must be at least 6 characters")
            return
        }
        
        // 16 is the option id of the nickname
        viewModel.saveOption(16, nickname)
    }

    // I close the questionnaire
    private fun closeQuestionnaire() {
        (requireActivity() as? QuestionnaireActivity)?.proceedToNext()
    }
}
