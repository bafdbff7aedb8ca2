/*
 * Lets the user pick answers for one question, identified by the optionId in the fragment
 * arguments. The choices are read from the local config table and listed in a RecyclerView, and
 * the ones already stored on the user info are pre-selected. The heading text comes from
 * OptionCache, or from the stored option entity when the cache has nothing. Tapping the title view
 * sends the selection to the view model as a comma-separated string, and a successful save
 * advances the host QuestionnaireActivity.
 */
package com.quatavex.hookupapp.fling.ui.component.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MultiOptionBinding
import event.Resource
import app.injection.OptionCache
import app.injection.UserInfoHelper
import com.quatavex.hookupapp.fling.data.db.AppDatabase
import util.observeNonNull

class OptionEditFragment : HiltOptionEditFragmentBase() {
    companion object {
        /**
         * createView reads optionId back with requireArguments under the same "optionId" key, so a
         * fragment built without this bundle throws there.
         */
        fun newInstance(optionId: Int): OptionEditFragment {
            val bundle = Bundle()
            bundle.putInt("optionId", optionId)
            val fragment = OptionEditFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: MultiOptionBinding
    private val optionDao = AppDatabase.getInstance().configDao()
    private val fullScreen = true
    private val viewModel: OptionEditViewModel by viewModels()
    private var optionId = 0
    private var adapter : OptionAdapter? = null
    override val isImmersive: Boolean get() {
        return fullScreen
    }

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        optionId = requireArguments().getInt("optionId")
        binding = MultiOptionBinding.inflate(inflater)
        binding.titleView.setOnClickListener { submitSelectedIds() }
        setupRecyclerView()
        // Cached question text wins. Only a null or empty cache entry reads the entity, which
        // shows placeholder or else name. With no entity, the button keeps its layout text.
        val str = OptionCache.questions[optionId]
        if (str.isNullOrEmpty()) {
            val entity = optionDao.getOption(optionId)
            entity?.let {
                binding.saveButton.text = entity.placeholder ?: entity.name
            }
        } else {
            binding.saveButton.text = str
        }
        return binding.root
    }

    override fun releaseData() {}

    override  fun observeViewModel()  {
        // Stored ids are one comma-separated string, and each piece is trimmed before parsing. "3,
        // 7" becomes [3, 7], while a non-numeric piece such as "x" becomes 0. If the adapter is
        // still null, the update is dropped.
        UserInfoHelper.getUserInfo().observe(this) { userVo ->
            userVo?.getIdsByOptionId(optionId)?.let { idsStr ->
                adapter?.selectedIds = idsStr.split(",").map { it.trim().toIntOrNull() ?: 0 }.toMutableList()
            }
        }
        // On success the host questionnaire advances first, and then notifySaved runs. Loading and
        // Error only change what is shown.
        observeNonNull(this, viewModel.saveResult) {
            when (it) {
                is Resource.Error -> showError(it.exception)
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    finishQuestionnaire()
                    notifySaved()
                }
            }
        }
     }

    private fun setupRecyclerView() {
        val options = optionDao.getConfigs(optionId)
        adapter = OptionAdapter(options)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun submitSelectedIds() {
        // Nothing is saved before setupRecyclerView has created the adapter.
        val selectedIds = adapter?.selectedIds ?: return
        // strip the list brackets, leaving "1, 2, 3"
        val idsString = selectedIds.toString().replace("[\\[\\]]".toRegex(), "")
        viewModel.saveOption(optionId, idsString)
    }

    private fun finishQuestionnaire() {
        val activity = requireActivity()
        // Hosted anywhere else, the fragment stays in place after a successful save.
        if (activity is QuestionnaireActivity) {
            activity.proceedToNext()
        }
    }
}
