/*
 * Shows a two-column staggered grid of user search results for one sort type, with pull-to-refresh
 * and load-more handled by SearchViewModel. Results from the view model flow through
 * searchListWatcher, which clears the list on loading, appends pages on success and updates both
 * the status layout and the refresh layout's no-more-data flag. Settings-change events clear and
 * reload the list, and friend-request events redraw it and hide the upgrade banner. onCreateView
 * must run before onFirstLoad and the event handlers, because it sets sortType, showUpgrade and
 * bindings, which they all read.
 */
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
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity
import com.quatavex.hookupapp.fling.ui.component.search.PreferenceActivity
import com.quatavex.hookupapp.fling.ui.component.user.VerificationActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.event.FriendRequestEvent
import event.Resource
import app.event.SettingsChangeEvent
import app.databinding.SearchSubFragmentBinding
import app.injection.UserInfoHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import status.StatusCallback
import status.StatusLayoutHelper
import util.ViewUtils
import util.observeNonNull

class SearchResultFragment : SearchResultFragmentBase(), OnRefreshListener,
    OnLoadMoreListener {

    private val viewModel by viewModels<SearchViewModel>()

    // Unverified users in sort type 6 only get a limited number of results
    private val adapter by lazy {
        // The 18-item cap is fixed on first access, so a user who becomes verified later keeps the
        // cap until the fragment is recreated.
        UserListAdapter(
            ::itemClick, showUpgrade,
            if (viewModel.sortType == 6 && !isVerified()) 18 else Integer.MAX_VALUE
        )
    }

    private lateinit var bindings: SearchSubFragmentBinding
    private var emptyStateHelper: StatusLayoutHelper? = null
    /**
     * True only for sort type 5; it is passed to the adapter and gates the upgrade banner.
     */
    private var showUpgrade: Boolean = false

    private fun isVerified(): Boolean {
        // Missing user info counts as unverified.
        val info = UserInfoHelper.getUserInfo().value ?: return false
        // Only the value 2 counts as verified; onLoadMore handles 0, 1 and 3 separately.
        return info.verified == 2
    }

    override fun isLoaded(): Boolean {
        return true
    }

    private fun itemClick(bean: UserVo) {
        startActivity(Intent(requireContext(), UserDetailActivity::class.java).apply {
            // The detail screen receives the user's uid and alias under the keys "uid" and
            // "userName".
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
        // The list is emptied at once, so old results disappear before the new request answers.
        adapter.clear()
        viewModel.refresh()
    }

    private fun onRefreshEvent(event: FriendRequestEvent) {
        // When upgrade mode is off, the event is ignored.
        if (showUpgrade) {
            adapter.notifyDataSetChanged()
            ViewUtils.hide(bindings.tvUpgrade)
        }
    }

    private fun searchListWatcher(resource: Resource<ListBean<UserVo>>) {
        when (resource) {
            is Resource.Loading -> {
                // Every Loading emission empties the list, so only pages appended after it are
                // shown.
                adapter.clear()
                showLoading()
            }

            is Resource.Error<ListBean<UserVo>> -> {
                emptyStateHelper?.showError()
            }

            is Resource.Success -> {
                hideEmptyView()
                // Pages accumulate here until the next Loading or clear.
                adapter.appendItems(resource.data?.list)

                if (adapter.itemCount == 0) {
                    emptyStateHelper?.showEmpty()
                } else {
                    emptyStateHelper?.showContent()
                }
                // The server total decides paging. For example, with a total of 40, 20 items leave
                // load-more enabled and 40 items disable it. A missing total becomes 0, which
                // always disables it.
                val cnt: Int = resource.data?.total ?: 0
                bindings.refreshLayout.apply {
                    // Both indicators are stopped, whichever gesture started the request.
                    finishLoadMore()
                    finishRefresh()
                    finishLoadMore()
                    setNoMoreData(adapter.itemCount >= cnt)
                }
            }
        }
    }

    override fun observeData() {
        observeNonNull(viewModel.results, ::searchListWatcher)
        // Both bus subscriptions use the fragment as lifecycle owner, so they stop when it is
        // destroyed.
        LiveEventBus.get(SettingsChangeEvent::class.java).observe(this, ::onClearEvent)
        LiveEventBus.get(FriendRequestEvent::class.java).observe(this, ::onRefreshEvent)
    }

    override fun onFirstLoad() {
        // The status helper is built only once, so a retry through onRetry reuses it.
        if (emptyStateHelper == null) {
            initEmptyStateHolder()
        }
        viewModel.refresh()
        // The banner appears only in sort type 5 and only for non-VIP users.
        if (showUpgrade && !UserInfoHelper.isVip()) {
            ViewUtils.show(bindings.tvUpgrade)
        } else {
            ViewUtils.hide(bindings.tvUpgrade)
        }
    }

    private fun initEmptyStateHolder() {
        emptyStateHelper = StatusLayoutHelper
            .StatusLayoutBuilder(bindings.refreshLayout)
            .setEmptyText("No more new users to show.")
            .setSearchText("Edit your filter settings")
            .setStatusCallback(object : StatusCallback {
                override fun onRetry(view: View) {
                    // A retry reruns the whole first-load path: the reload and the banner check.
                    onFirstLoad()
                }

                override fun onEmptyClick(view: View) {
                    // Tapping the empty state opens the filter preferences.
                    startActivity(Intent(requireContext(), PreferenceActivity::class.java))
                }
            }).build()
    }

    override fun showLoading() {
        emptyStateHelper?.showLoading()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (viewModel.sortType == 6) {
            // Paging in sort type 6 depends on the user's verification state
            when (UserInfoHelper.getUserInfo().value?.verified) {
                // States 0 and 3 open verification and stop the spinner after 500 ms without
                // requesting a page.
                0, 3 -> {
                    startActivity(Intent(requireContext(), VerificationActivity::class.java))
                    bindings.refreshLayout.finishLoadMore(500)
                    return
                }

                // State 1 stops the spinner and loads no page. A null state falls through to else
                // and does load the next page.
                1 -> {
                    bindings.refreshLayout.finishLoadMore(500)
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
        // The sortType argument is stored in the view model, defaulting to 0 without arguments. It must
        // be set, along with showUpgrade, before setupRecycler first touches the lazy adapter,
        // which reads both.
        viewModel.sortType = arguments?.getInt("sortType") ?: 0
        showUpgrade = viewModel.sortType == 5
        bindings = SearchSubFragmentBinding.inflate(inflater)
        setupRecycler()
        bindings.tvUpgrade.setOnClickListener(::onUpgradeClick)
        bindings.tvVerified.setOnClickListener(::onVerifyClick)
        // The verify banner uses the same condition as the adapter's item cap.
        if (!isVerified() && viewModel.sortType == 6) {
            ViewUtils.show(bindings.tvVerified)
        } else {
            ViewUtils.hide(bindings.tvVerified)
        }
        return bindings.root
    }

    private fun setupRecycler() {
        bindings.refreshLayout.apply {
            setOnRefreshListener(this@SearchResultFragment)
            setOnLoadMoreListener(this@SearchResultFragment)
        }
        bindings.recyclerView.apply {
            // The qualified this is needed because RecyclerView's own adapter property would
            // otherwise shadow the fragment's.
            adapter = this@SearchResultFragment.adapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
    }

    companion object {
        /**
         * sortType travels in the arguments Bundle, so the fragment can read it again when it is
         * recreated.
         */
        fun newInstance(sortType: Int): Fragment {
            val args = Bundle().apply {
                putInt("sortType", sortType)
            }
            return SearchResultFragment().apply {
                arguments = args
            }
        }
    }
}
