package com.quatavex.hookupapp.fling.ui.component.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.QuestionnaireSingleOptionFragmentBinding
import app.injection.OptionCache
import event.Resource
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import com.quatavex.hookupapp.fling.data.dto.Config
import util.observeNonNull

class OptionSelectFragment : HiltOptionSelectFragmentBase() {

    private val viewModel: OptionEditViewModel by viewModels()
    private val database: AppDatabase = AppDatabase.getInstance()
    
    private var optionId: Int = 0
    /**
     * 0 stands for no choice made, and the title tap refuses to save while the value is 0.
     */
    private var selectedValue: Int = 0
    private var adapter: SingleOptionAdapter? = null
    private lateinit var bindings: QuestionnaireSingleOptionFragmentBinding
    
    private var onSelected: (Int) -> Unit = { item ->
        selectedValue = item
    }

    companion object {
        fun newInstance(optionId: Int): OptionSelectFragment {
            return OptionSelectFragment().apply {
                arguments = Bundle().apply {
                    putInt("optionId", optionId)
                }
            }
        }
    }

    // I handle data binding
    override fun onBindData() {
        viewModel.loadOptions(optionId)
    }

    // I initialize view
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        // A missing arguments bundle gives 0, and so does a missing key, since getInt defaults to
        // 0.
        optionId = arguments?.getInt("optionId") ?: 0
        bindings = QuestionnaireSingleOptionFragmentBinding.inflate(inflater)
        
        bindings.tvTitle.setOnClickListener {
            if (selectedValue == 0) return@setOnClickListener
            viewModel.saveIntValue(optionId, selectedValue)
        }
        
        // I get the title from OptionCache
        val title = OptionCache.questions[optionId] ?: ""
        if (title.isNotEmpty()) {
            bindings.tvSubtitle.text = title
        } else {
            // I try to get from database
            val choiceItem = database.configDao().getOption(optionId)
            choiceItem?.let {
                bindings.tvSubtitle.text = it.name
            }
        }
        
        // I add item decoration for divider
        bindings.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        
        return bindings.root
    }

    // I observe ViewModel
    override fun observeViewModel() {
        observeNonNull(viewModel.configs) { showConfig(it) }
        observeNonNull(viewModel.saveResult) { result ->
            when (result) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    closeQuestionnaire()
                    hideLoading()
                }
                is Resource.Error -> showError(result.exception)
            }
        }
    }

    // I show toolbar
    override val isImmersive get() = true

    // I handle config result
    private fun showConfig(result: Resource<List<Config>>) {
        when (result) {
            is Resource.Success -> {
                // Each Success builds a new adapter that replaces the old one, and row picks flow
                // back through onSelected.
                adapter = SingleOptionAdapter(result.data!!, onSelected)
                bindings.recyclerView.adapter = adapter
            }
            else -> {}
        }
    }

    // I close the questionnaire
    private fun closeQuestionnaire() {
        (requireActivity() as? QuestionnaireActivity)?.proceedToNext()
    }
}
