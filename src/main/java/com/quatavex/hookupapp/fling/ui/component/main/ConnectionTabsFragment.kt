/*
 * Shows three connection lists in pages under a tab strip and puts each list's total into its tab
 * title. initView gives a ViewPager2 three ConnectionsFragment pages, created with types 1, 3 and
 * 4, and binds the tab strip to the pager using the shared titles array. The activity-scoped
 * ConnectionViewModel publishes one result per type, and observeViewModel sends each result to its
 * updater. Each updater rewrites one title slot and rebinds the tab strip, so onCreateView must
 * have set binding before any result arrives.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.ConnectionFragmentBinding
import com.flyco.tablayout.setViewPager
import event.Resource
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.user.ConnectionViewModel

class ConnectionTabsFragment : ConnectionTabsFragmentBase() {

    private lateinit var binding: ConnectionFragmentBinding
    override val isEnabled: Boolean get() = true
    override fun refreshState() {
    }

    override fun getTitle(): String  = "首页3"
    private val viewModel: ConnectionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        binding = ConnectionFragmentBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }

    /**
     * Built once for each fragment instance. The array order sets the tab order, so it must match
     * titles and the slot each updater writes.
     */
    private val fragments by lazy{
        arrayOf<Fragment>(
            ConnectionsFragment.newInstance(1),
            ConnectionsFragment.newInstance(3),
            ConnectionsFragment.newInstance(4)
        )
    }

    /**
     * Kept mutable so each updater can replace its own entry in place; for example, a liked total
     * of 5 turns slot 0 into "Who liked you(5)".
     */
    private val titles = arrayOf("Who liked you", "Visitors", "Matched")

    /**
     * Only a Success with a total above zero changes the title. A missing body counts as 0, so
     * other results keep the previous text.
     */
    private fun updateLikedTitle(result: Resource<ListBean<UserVo>>) {
        if (result is Resource.Success) {
            val data: ListBean<UserVo>? = result.data
            val total = data?.total ?: 0
            if (total > 0) {
                titles[0] = "Who liked you($total)"
                // Calling setViewPager again is how the tab strip picks up the edited array.
                binding.tabLayout.setViewPager(binding.viewPager, titles)
            }
        }
    }

    private fun updateVisitorsTitle(result: Resource<ListBean<UserVo>>) {
        if (result is Resource.Success) {
            val data: ListBean<UserVo>? = result.data
            val total = data?.total ?: 0
            if (total > 0) {
                titles[1] = "Visitors($total)"
                binding.tabLayout.setViewPager(binding.viewPager, titles)
            }
        }
    }

    private fun updateMatchedTitle(result: Resource<ListBean<UserVo>>) {
        if (result is Resource.Success) {
            val data: ListBean<UserVo>? = result.data
            val total = data?.total ?: 0
            if (total > 0) {
                titles[2] = "Matched($total)"
                binding.tabLayout.setViewPager(binding.viewPager, titles)
            }
        }
    }

    private fun initView() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // Every tab is created at once, so each loads its list and its count shows in the title.
        binding.viewPager.offscreenPageLimit = fragments.size

        binding.tabLayout.setViewPager(binding.viewPager, titles)
    }

    override fun observeViewModel() {
        // Type 1 feeds slot 0, type 3 feeds slot 1 and type 4 feeds slot 2.
        viewModel.getType1LiveData.observe(this, { updateLikedTitle(it) })
        viewModel.getType3LiveData.observe(this, { updateVisitorsTitle(it) })
        viewModel.getType4LiveData.observe(this, { updateMatchedTitle(it) })
    }

}
