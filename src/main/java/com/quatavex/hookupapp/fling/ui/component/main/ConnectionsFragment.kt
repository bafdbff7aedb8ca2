/*
 * Shows one list of users, chosen by the linkType argument, as a two-column staggered grid with
 * pull-to-refresh and paging. onCreateView reads the type and wires the refresh layout, whose
 * listeners ask ConnectionViewModel for the first or next page. observeViewModel watches the
 * matching LiveData and feeds each successful page into LinksAdapter, which only appends, so rows
 * are cleared before every first-page reload. refreshState builds the status overlay once and
 * starts a load only when no usable result is held. Event bus messages trigger a favorites reload,
 * or a rebind after an upgrade.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.ConnectionSubFragmentBinding
import app.databinding.ItemLinksBinding
import app.event.FriendRequestEvent
import app.event.FavoritesChangeEvent
import event.Resource
import app.injection.UserInfoHelper
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity
import com.quatavex.hookupapp.fling.ui.component.user.ConnectionViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import status.StatusCallback
import status.StatusLayoutHelper
import util.ViewUtils
import util.observeNonNull

class ConnectionsFragment : ConnectionsFragmentBase() {
    private lateinit var bindings: ConnectionSubFragmentBinding
    private val viewModel: ConnectionViewModel by activityViewModels()
    /**
     * Set from the arguments in onCreateView, and 0 if the bundle lacks the key; 1 and 3 turn on
     * the VIP gate, and any other value reads getType4LiveData.
     */
    private var linkType = 0
    private val adapter = LinksAdapter()
    /**
     * True only for types 1 and 3; it drives both the upgrade banner in refreshState and the row
     * lock in the adapter.
     */
    private var vipRequired = false
    /**
     * Built on the first refreshState call, because it wraps bindings.refreshLayout, which exists
     * only after onCreateView.
     */
    private var statusHelper: StatusLayoutHelper? = null

    /**
     * Keyed by linkType; a type missing here passes null to setEmptyText.
     */
    private val emptyTexts = mapOf(
        4 to "You got not matches yet.",
        1 to "You got no likes yet.",
        3 to "You got no visitors yet.",
        99 to "You haven't favorited anyone.",
    )

    private val searchTexts = mapOf(
        4 to "Search Matches",
        1 to "Search Matches",
        3 to "Search Matches",
        99 to "Search Matches",
    )

    override val isEnabled get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        linkType = requireArguments().getInt("linkType")
        vipRequired = linkType == 1 || linkType == 3
        // Copied into the adapter before any row binds, since bind reads it for each row.
        adapter.requirePermission = vipRequired

        bindings = ConnectionSubFragmentBinding.inflate(inflater)
        bindings.refreshLayout.setOnRefreshListener { onRefresh(it) }
        bindings.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        bindings.recyclerView.adapter = adapter
        bindings.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // override default text
        when (linkType) {
            1 -> bindings.tvUpgrade.setText(R.string.require_vip_liked_you)
            3 -> bindings.tvUpgrade.setText(R.string.require_vip_viewed_you)
        }
        bindings.tvUpgrade.setOnClickListener { onUpgradeClick(it) }
        return bindings.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        // Runs first so statusHelper exists before the observer below uses it, and so the first
        // load request goes out.
        refreshState()
        // Same selection as in refreshState; every type other than 1 and 3, including 99, shares
        // getType4LiveData.
        val livedata = when (linkType) {
            1 -> viewModel.getType1LiveData
            3 -> viewModel.getType3LiveData
            else -> viewModel.getType4LiveData
        }
        observeNonNull(this, livedata) {
            when (it) {
                is Resource.Loading -> {
                    statusHelper?.showLoading()
                }

                is Resource.Success -> {
                    // Appends rather than replaces, and a null list is ignored; onRefresh and
                    // onRefreshEvent clear first so a first page starts from empty.
                    adapter.addItems(it.data?.list)

                    // show content or empty

                    if (adapter.itemCount == 0) {
                        statusHelper?.showEmpty()
                    } else {
                        statusHelper?.showContent()
                    }

                    bindings.refreshLayout.finishRefresh()
                    bindings.refreshLayout.finishLoadMore()
                    // flag whether the page came back empty
                    val userList = it.data?.list
                    // An empty or null page, such as a next page with 0 users, marks the list as
                    // having no more data, so load-more is no longer offered.
                    bindings.refreshLayout.setNoMoreData(userList.isNullOrEmpty())
                }

                is Resource.Error -> {
                    // show error
                    statusHelper?.showError()
                }
            }
        }
        // Only the favorites list (99) reloads when the favorites change. The other types rely on refreshState.
        if (linkType == 99) {
            LiveEventBus.get(FavoritesChangeEvent::class.java).observe(this) {
                onRefreshEvent(it)
            }
        }
        // Observed for every type, so a subscription change unlocks rows on any tab.
        LiveEventBus.get(FriendRequestEvent::class.java).observe(this) {
            onUpgradeEvent(it)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // This clears so the refreshed first page replaces the rows instead of being appended; the
        // list drops the old rows at once.
        adapter.clearItems()
        viewModel.loadFirstPage(linkType)
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The result comes back through the same Success branch and is appended; nothing is
        // cleared here.
        viewModel.loadNextPage(linkType)
    }

    private fun onUpgradeClick(view: View) {
        startActivity(Intent(requireContext(), SubscribeActivity::class.java))
    }

    /**
     * Can run many times: the helper is built once, the banner is rechecked against the current
     * VIP state, and a load starts only if the held value is null or an Error, so a stored Success
     * is reused.
     */
    override fun refreshState() {
        if (statusHelper == null) {
            statusHelper = StatusLayoutHelper
                .StatusLayoutBuilder(bindings.refreshLayout)
                .setEmptyText(emptyTexts[linkType])
                .setSearchText(searchTexts[linkType])
                .setStatusCallback(object : StatusCallback {
                    override fun onRetry(view: View) {
                        // Retry goes back through the same check, so it reloads only when the last
                        // result was an Error or nothing.
                        refreshState()
                    }

                    override fun onEmptyClick(view: View) {
                        // Opens MainActivity with page 0 as the action of the empty state.
                        val intent = Intent(requireContext(), MainActivity::class.java)
                        intent.putExtra("page", 0)
                        startActivity(intent)
                    }
                }).build()
        }
        // The banner shows only for a gated type (1 or 3) while the user is not VIP.
        if (!vipRequired || UserInfoHelper.isVip()) {
            ViewUtils.hide(bindings.tvUpgrade)
        } else {
            ViewUtils.show(bindings.tvUpgrade)
        }
        val livedata = when (linkType) {
            1 -> viewModel.getType1LiveData
            3 -> viewModel.getType3LiveData
            else -> viewModel.getType4LiveData
        }
        // request only when nothing was loaded yet or the last load failed
        if (livedata.value == null || livedata.value is Resource.Error<*>) {
            viewModel.loadFirstPage(linkType)
        }

    }

    private fun onRefreshEvent(event: FavoritesChangeEvent) {
        // Clears first, as in onRefresh, so the reloaded first page is not appended to the old
        // rows.
        adapter.clearItems()
        viewModel.loadFirstPage(linkType)
    }

    private fun onUpgradeEvent(event: FriendRequestEvent) {
        // Rebinds every row so bind rereads UserInfoHelper.isVip() and unlocks blurred rows; the
        // banner is hidden without checking VIP state.
        adapter.notifyDataSetChanged()
        ViewUtils.hide(bindings.tvUpgrade)
    }


    companion object {
        /**
         * Stores the type in the arguments bundle, which onCreateView reads back with
         * requireArguments.
         */
        fun newInstance(linkType: Int) =
            ConnectionsFragment().apply {
                arguments = Bundle().apply {
                    putInt("linkType", linkType)
                }
            }

    }

    /**
     * Inner so rows can reach the fragment's onItemClick; the list changes only through addItems
     * and clearItems, and both redraw the whole grid.
     */
    inner class LinksAdapter(
        var requirePermission: Boolean = true
    ) : RecyclerView.Adapter<LinksAdapter.LinkViewHolder>() {

        private val items = ArrayList<UserVo>()

        fun addItems(list: List<UserVo>?) {
            // A null page returns here, before any redraw.
            list ?: return
            items.addAll(list)
            notifyDataSetChanged()
        }

        fun clearItems() {
            items.clear()
            notifyDataSetChanged()
        }

        inner class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemLinksBinding.bind(itemView)
            /**
             * Local images shown before the photo loads, chosen by position.
             */
            private val placeholderImages: Array<Int> = arrayOf(
                R.mipmap.img_blur1,
                R.mipmap.img_blur2,
                R.mipmap.img_blur3,
                R.mipmap.img_blur4,
            )

            @SuppressLint("SetTextI18n")
            fun bind(userInfo: UserVo, position: Int) {
                ViewUtils.hide(binding.infos)
                // Cycles through the four placeholders: position 5 uses index 5 % 4 = 1,
                // img_blur2.
                binding.ivPhoto.setImageResource(placeholderImages[position % placeholderImages.size])
                binding.tvNameAge.text = "${userInfo.alias}  ${userInfo.age}"

                // non-VIP users only get the first item unlocked
                if (requirePermission && !UserInfoHelper.isVip() && position != 0) {
                    // Locked rows get a blurred photo, hidden name and info, and a tap that opens
                    // the subscribe screen; since views are recycled, each branch sets every field
                    // and the click listener.
                    userInfo.headImageUrl?.let { ViewUtils.loadBlurImage(binding.ivPhoto, it) }
                    ViewUtils.hide(binding.tvNameAge)
                    ViewUtils.hide(binding.infos)
                    itemView.setOnClickListener(::openSubscribe)
                } else {
                    userInfo.headImageUrl?.let { ViewUtils.loadImage(binding.ivPhoto, it) }
                    ViewUtils.show(binding.tvNameAge)
                    ViewUtils.show(binding.infos)
                    // Unlocked rows send the tap to the fragment-level onItemClick lambda.
                    itemView.setOnClickListener { onItemClick(userInfo, it) }
                }
            }

            private fun openSubscribe(view: View) {
                view.context.startActivity(Intent(view.context, SubscribeActivity::class.java))
            }

            private fun onItemClick(userInfo: UserVo, view: View) {
                this@ConnectionsFragment.onItemClick(userInfo)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_links, parent, false)
            return LinkViewHolder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
            // Passes the adapter position so bind can pick the placeholder and decide the lock.
            holder.bind(items[position], position)
        }
    }

    /**
     * A var, so it can be replaced; by default it opens UserDetailActivity with the user's uid and
     * alias as extras.
     */
    private var onItemClick: (user: UserVo) -> Unit = {
        val intent = Intent(context, UserDetailActivity::class.java)
        intent.putExtra("uid", it.uid)
        intent.putExtra("userName", it.alias)
        startActivity(intent)
    }
}
