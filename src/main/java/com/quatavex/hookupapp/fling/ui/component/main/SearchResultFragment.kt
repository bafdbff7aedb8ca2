package com.quatavex.hookupapp.fling.ui.component.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActi
import com.quatavex.hookupapp.fling.ui.component.search.PreferenceActivity
import com.quatavex.hookupapp.fling.ui.component.user.VerificationActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.event.FriendRequestEvent
import event.Resource
import app.event.SettingsChangeEvent
import app.databinding.SearchSubFragmentBinding
import app.injection.UserInfoHelper
import j8.f_2
import m8.e_2
import m8.g_2
import status.StatusCallback
import status.StatusLayoutHelper
import util.ViewUtils
import util.observeNonNull

class SearchResultFragment : HomeHiltFragment(), g_2,
    e_2 {

    private val viewModel by viewModels<SearchViewModel>()

    // Unverified users in sort type 6 only get a limited number of results
    private val adapter by lazy {
        UserListAdapter(
            ::itemClick, showUpgrade,
            if (viewModel.pageSize == 6 && !isVerified()) 18 else Integer.MAX_VALUE
        )
    }

    private lateinit var bindings: SearchSubFragmentBinding
    private var emptyStateHelper: StatusLayoutHelper? = null
    private var showUpgrade: Boolean = false

    private fun isVerified(): Boolean {
        // Missing user info counts as unverified. Only state 2 counts as verified.
        val info = UserInfoHelper.userInfo.value ?: return false
        return info.verified == 2
    }

    override fun isRefreshEnabled(): Boolean {
        return true
    }

    private fun itemClick(bean: UserVo) {
        startActivity(Intent(requireContext(), UserDetailActi::class.java).apply {
            putExtra("uid", bean.uid)
            putExtra("userName", bean.alias)
        })
    }

    private fun onUpgradeClick(view: View) {
        startActivity(Intent(requireContext(), SubscribeActivity::class.java))
    }

    private fun onVerifyClick(view: View) {
        startActivity(Intent(requireContext(), VerificationActivity::class.java))
    }

    private fun onClearEvent(event: SettingsChangeEvent) {
        // The list is cleared before refreshing so results from the old filter settings are not
        // mixed with new ones.
        adapter.clear()
        viewModel.refresh()
    }

    private fun onRefreshEvent(event: FriendRequestEvent) {
        // This only applies in sort type 5, where the upgrade banner may be showing.
        if (showUpgrade) {
            adapter.notifyDataSetChanged()
            ViewUtils.hide(bindings.tvUpgrade)
        }
    }

    private fun searchListWatcher(resource: Resource<ListBean<UserVo>>) {
        when (resource) {
            is Resource.Loading -> {
                // Success only appends, so each Loading starts the list over.
                adapter.clear()
                showLoading()
            }

            is Resource.Error<ListBean<UserVo>> -> {
                emptyStateHelper?.showError()
            }

            is Resource.Success -> {
                hideEmptyView()
                adapter.appendItems(resource.data?.list)

                // This is checked after appending, so the empty state shows only when nothing has
                // accumulated.
                if (adapter.itemCount == 0) {
                    emptyStateHelper?.showEmpty()
                } else {
                    emptyStateHelper?.showContent()
                }
                val cnt: Int = resource.data?.total ?: 0
                bindings.refreshLayout.apply {
                    n()
                    i()
                    n()
                    // Paging counts as finished once loaded items reach the total. With 20 loaded
                    // and a total of 45 it passes false. A missing total counts as 0, so it always
                    // passes true.
                    y(adapter.itemCount >= cnt)
                }
            }
        }
    }

    override fun observeEvents() {
        observeNonNull(viewModel.results, ::searchListWatcher)
        LiveEventBus.get(SettingsChangeEvent::class.java).observe(this, ::onClearEvent)
        LiveEventBus.get(FriendRequestEvent::class.java).observe(this, ::onRefreshEvent)
    }

    override fun onFirstLoad() {
        // Retrying from the empty state re-runs this method, and the helper must not be rebuilt
        // then.
        if (emptyStateHelper == null) {
            initEmptyStateHolder()
        }
        viewModel.refresh()
        // The upgrade banner shows only in sort type 5 and only for non-VIP users.
        if (showUpgrade && !UserInfoHelper.isVip) {
            ViewUtils.show(bindings.tvUpgrade)
        } else {
            ViewUtils.hide(bindings.tvUpgrade)
        }
    }

    private fun initEmptyStateHolder() {
        emptyStateHelper = StatusLayoutHelper
            .StatusLayoutBuilder(bindings.refreshLayout)
            .primaryText("No more new users to show.")
            .secondaryText("Edit your filter settings")
            .callback(object : StatusCallback {
                override fun onPrimaryClick(view: View?) {
                    onFirstLoad()
                }

                override fun onSecondaryClick(view: View?) {
                    startActivity(Intent(requireContext(), PreferenceActivity::class.java))
                }
            }).build()
    }

    override fun showLoading() {
        emptyStateHelper?.showLoading()
    }

    override fun h(refreshLayout: f_2) {
        viewModel.refresh()
    }

    override fun l(refreshLayout: f_2) {
        if (viewModel.pageSize == 6) {
            // Paging in sort type 6 depends on the user's verification state
            when (UserInfoHelper.userInfo.value?.verified) {
                // Verification states 0 and 3 open the verification screen and load nothing. State
                // 1 also loads nothing. Any other value, including missing user info, loads the
                // next page.
                0, 3 -> {
                    startActivity(Intent(requireContext(), VerificationActivity::class.java))
                    bindings.refreshLayout.j(500)
                    return
                }

                1 -> {
                    bindings.refreshLayout.j(500)
                }

                else -> viewModel.loadNextPage()
            }
        } else {
            viewModel.loadNextPage()
        }

    }

    override fun hideEmptyView() {
        emptyStateHelper?.showContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewGroup: ViewGroup?,
    ): View {
        // The sortType argument is stored in pageSize, defaulting to 0 without arguments. It must
        // be set, along with showUpgrade, before setupRecycler first touches the lazy adapter,
        // which reads both.
        viewModel.pageSize = arguments?.getInt("sortType") ?: 0
        showUpgrade = viewModel.pageSize == 5
        bindings = SearchSubFragmentBinding.inflate(inflater)
        setupRecycler()
        bindings.tvUpgrade.setOnClickListener(::onUpgradeClick)
        bindings.tvVerified.setOnClickListener(::onVerifyClick)
        if (!isVerified() && viewModel.pageSize == 6) {
            ViewUtils.show(bindings.tvVerified)
        } else {
            ViewUtils.hide(bindings.tvVerified)
        }
        return bindings.root
    }

    private fun setupRecycler() {
        bindings.refreshLayout.apply {
            A(this@SearchResultFragment)
            z(this@SearchResultFragment)
        }
        bindings.recyclerView.apply {
            adapter = this@SearchResultFragment.adapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
    }

    companion object {
        fun newInstance(sortType: Int): Fragment {
            val args = Bundle().apply {
                // The key must match the one read in onCreateView.
                putInt("sortType", sortType)
            }
            return SearchResultFragment().apply {
                arguments = args
            }
        }
    }
}
