/*
 * Shows a two-column, paged list of users for the category given by the "type" intent extra. Pages
 * are loaded through UserTypeViewModel and appended to UserListAdapter. After each page,
 * listWatcher picks one of three views: the list, a VIP upsell panel or an empty-state panel, and
 * the two panels share the typeLayout views. Pull-to-refresh and any FriendRequestEvent clear the
 * adapter and reload from the start. bindings and type are set in setupViews, and listWatcher and
 * onRefresh depend on both.
 */
package com.quatavex.hookupapp.fling.ui.component.user

import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity
import com.quatavex.hookupapp.fling.ui.component.main.MainActivity
import com.quatavex.hookupapp.fling.ui.component.main.UserListAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.UserTypeActivityBinding
import app.event.FriendRequestEvent
import event.Resource
import app.injection.UserInfoHelper
import com.scwang.smart.refresh.layout.api.RefreshLayout
import util.gone
import util.highlight
import util.observeNonNull
import util.visible

class UserActivity : BaseUserActivity() {
    private lateinit var bindings: UserTypeActivityBinding
    private val viewModel by viewModels<UserTypeViewModel>()
    private val adapter by lazy {
        UserListAdapter(itemClick = { itemClick(it) }, needVip = false)
    }
    /**
     * Keyed by the type value. Every action opens MainActivity on page 0, and only types 1 and 3
     * require VIP. An unknown type gets no title, and listWatcher returns right after updating the
     * refresh state, which leaves both panels as they were.
     */
    private val itemConfigs = mapOf(
        1 to ItemConfig(R.string.title_liked_you, R.mipmap.img_empty_like, R.string.empty_msg_like_you, R.string.try_out_match, true) {
            toMatch()
        },
        2 to ItemConfig(R.string.title_you_like, R.mipmap.img_empty_like, R.string.text_empty_liked_user, R.string.search_match, false) {
            toMatch()
        },
        3 to ItemConfig(R.string.title_viewed_you, R.mipmap.img_empty_viewed_you, R.string.text_empty_viewed_you, R.string.search_match, true) {
            toMatch()
        },
        4 to ItemConfig(R.string.title_matched, R.mipmap.img_empty_matched, R.string.text_empty_matched, R.string.search_match, false) {
            toMatch()
        },
        5 to ItemConfig(R.string.setting_blocked_member, R.mipmap.img_empty_blocked, R.string.text_empty_blocked_user, R.string.search_match, false) {
            toMatch()
        },
    )
    /**
     * Only types 1 and 3 have entries, the same types marked needVip, so showVipView stops after
     * switching panels for any other type.
     */
    private val countConfigs = mapOf(
        1 to CountConfig(R.string.require_vip_liked_you, R.string.n_liked_you),
        3 to CountConfig(R.string.require_vip_viewed_you, R.string.n_viewed_you)
    )
    /**
     * Stays 0 until setupViews reads the extra, which defaults to 1 when the extra is missing.
     */
    private var type = 0

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // listWatcher only appends, so the adapter must be cleared first or the reloaded first
        // page would follow the old items.
        adapter.clear()
        viewModel.loadUsers(type)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The paging position is kept by the view model, and the new page arrives through
        // usersResult to be appended.
        viewModel.loadNextPage()
    }

    private fun onBusEvent(event: FriendRequestEvent) {
        // Any friend request event reloads the whole list from the first page.
        onRefresh(bindings.refreshLayout)
    }

    private fun itemClick(bean: UserVo){
        val intent = Intent(this, UserDetailActivity::class.java)
        intent.putExtra("uid", bean.uid)
        intent.putExtra("userName", bean.alias)
        startActivity(intent)
    }

    private fun listWatcher(resource: Resource<ListBean<UserVo>>) {
        if (resource is Resource.Loading) {
            showLoading()
        } else if (resource is Resource.Error) {
            showError(resource.exception)
            // Passing false ends both the refresh and load-more spinners as failed, and the
            // no-more-data flag is left unchanged.
            bindings.refreshLayout.finishRefresh(false)
            bindings.refreshLayout.finishLoadMore(false)
        } else if (resource is Resource.Success) {
            hideLoading()
            bindings.refreshLayout.finishRefresh()
            bindings.refreshLayout.finishLoadMore()
            val bean = resource.data
            adapter.appendItems(bean?.list)
            // With a total of 45 and pages of 20, the count after two pages is 40, so load-more
            // stays enabled. The third page brings the count to 45, which ends paging. Null data
            // counts as a total of 0, which also ends paging.
            if (adapter.itemCount >= (bean?.total ?: 0)) {
                bindings.refreshLayout.setNoMoreData(true)
            } else {
                bindings.refreshLayout.setNoMoreData(false)
            }
            val itemConfig = itemConfigs[type] ?: return
            // The VIP check runs before the empty check, so a non-VIP user on type 1 or 3 always
            // sees the upsell, even when items were loaded into the hidden list.
            if (itemConfig.needVip && !UserInfoHelper.isVip()) {
                showVipView()
                return
            }
            if (adapter.itemCount == 0) {
                showEmptyView()
                return
            }
            bindings.typeLayout.gone()
            bindings.refreshLayout.visible()
        }
    }

    private fun showEmptyView() {
        bindings.typeLayout.visible()
        bindings.refreshLayout.gone()
        // The panel is made visible before the lookup, so an unknown type would show the panel
        // with its default contents.
        val itemConfig = itemConfigs[type] ?: return
        bindings.closeImage.setImageResource(itemConfig.imgRes)
        bindings.subtitleText.setText(itemConfig.strResEmpty)
        bindings.titleText.setText(itemConfig.actionRes)
        // The listener is replaced on each call, so clicking only runs the action for the current
        // type.
        bindings.titleText.setOnClickListener { onEmptyActionClick(itemConfig, it) }
    }

    private fun onEmptyActionClick(itemConfig: ItemConfig, view: View) {
        itemConfig.ation()
    }

    private fun showVipView() {
        bindings.typeLayout.visible()
        bindings.refreshLayout.gone()
        val countConfig = countConfigs[type] ?: return
        val itemCount = adapter.itemCount
        // numberMsg is formatted with the loaded count, for example 7. That digit string is then
        // highlighted in blue, but only when the count is above zero. At zero the text is set but
        // is not made visible here.
        bindings.skipText.text = getString(countConfig.numberMsg, itemCount)
        if (itemCount > 0) {
            bindings.skipText.visible()
            bindings.skipText.highlight(itemCount.toString(), ForegroundColorSpan(Color.BLUE))
        }
        bindings.subtitleText.setText(countConfig.requireMsg)
        bindings.titleText.setText(R.string.upgrade_now)
        bindings.titleText.setOnClickListener { onUpgradeClick(it) }
    }

    private fun onUpgradeClick(view: View) {
        startActivity(Intent(this, SubscribeActivity::class.java))
    }

    private fun toMatch() {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("page", 0)
        startActivity(intent)
    }

    override fun setupViews() {
        bindings = UserTypeActivityBinding.inflate(layoutInflater)
        setContentView(bindings.root)
        bindings.backImage.setOnClickListener { onBackClick(it) }
        type = intent.getIntExtra("type", 1)
        // The first load starts before the refresh listeners and adapter are attached. Its result
        // is delivered through the usersResult observer set up in observeData.
        viewModel.loadUsers(type)
        bindings.refreshLayout.setOnRefreshListener { onRefresh(it) }
        bindings.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        bindings.recyclerView.adapter = adapter
        bindings.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        val itemConfig = itemConfigs[type]
        itemConfig?.let { bindings.nextText.setText(it.titleRes) }

        // The subscription is tied to this activity's lifecycle, so events are delivered only
        // while the activity observes.
        LiveEventBus.get(FriendRequestEvent::class.java).observe(this) { onBusEvent(it) }
    }

    override fun observeData() {
        observeNonNull(viewModel.usersResult) { listWatcher(it) }
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).keyboardEnable(true).init()
    }

    /**
     * ation is the empty-state button action, run by onEmptyActionClick. actionRes is the label
     * shown on that button.
     */
    class ItemConfig(val titleRes: Int, val imgRes: Int, val strResEmpty: Int, val actionRes: Int, val needVip: Boolean, val ation: () -> Unit)

    class CountConfig(val requireMsg: Int, val numberMsg: Int)

}
