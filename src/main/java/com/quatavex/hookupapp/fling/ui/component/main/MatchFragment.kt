/*
 * Runs a swipeable deck of user cards: it builds the card view inside a status overlay, wires the
 * buttons, and fills the adapter from view-model LiveData and event-bus messages. Loading starts
 * in requestLocationPermission, which either clears and reloads the list or asks for location
 * permission, and the permission callback reloads whatever the user answered. The card listener
 * keeps currentUser pointing at the card on top, and the buttons act on it. onCardSwiped turns a
 * swipe into a like or dislike, and onCardDisappeared sets atEnd so that the next select result
 * clears the deck and loads a new list.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import app.databinding.MatchFragmentBinding
import event.Resource
import app.event.SettingsChangeEvent
import app.event.UserActionEvent
import app.statusview.OnStatusClickListener
import app.statusview.StatusLayout
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.Direction as SwipeDirection
import com.yuyakaido.android.cardstackview.Duration as SwipeDuration
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting as SwipeSettings
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.SelectResultBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.details.UserDetailActivity
import com.quatavex.hookupapp.fling.ui.component.main.MatchAdapter.MatchAdapterListener
import com.quatavex.hookupapp.fling.ui.component.search.PreferenceActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.SwipeableMethod
import dagger.hilt.android.AndroidEntryPoint
import dialog.MatchDialogHelper
import io.rong.imkit.picture.permissions.PermissionChecker
import javax.inject.Inject
import util.ImUserInfoProvider
import util.observeNonNull

@AndroidEntryPoint
class MatchFragment : MatchFragmentBase(), CardStackListener, MatchAdapterListener{

    override val isEnabled: Boolean
        get() = true

    /**
     * When true, onCardSwiped returns before sending any like or dislike, so the card leaves the
     * deck with no request.
     */
    private var swipeLocked = false

    override fun getTitle(): String {
        return "首页1"
    }

    /**
     * Set by onCardDisappeared when the last card leaves, and read by actionWatcher to decide
     * whether to clear and reload the deck.
     */
    private var atEnd = false


    private val matchAdapter by lazy { MatchAdapter() }
    /**
     * The fragment passes itself as the CardStackListener, so every card callback below arrives
     * here; since the manager is lazy and uses requireContext, it must first be touched after the
     * fragment is attached.
     */
    private val cardStackManager by lazy { CardStackLayoutManager(requireContext(), this) }
    private val matchViewModel : MatchViewModel by viewModels()
    private val searchViewModel : SearchViewModel by viewModels()
    private lateinit var statusLayout : StatusLayout
    private lateinit var bindings: MatchFragmentBinding

    @Inject
    lateinit var userInfoProvider: ImUserInfoProvider



    override fun showContent(){
        statusLayout.showContent()
    }

    /**
     * Holds the card last reported by onCardAppeared; until a card appears it is null and the four
     * action buttons do nothing.
     */
    private var currentUser: UserVo? = null

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?): View? {
        bindings = MatchFragmentBinding.inflate(inflater)

        // The status overlay wraps the card stack view, and its status click opens the preference
        // screen, the same target as the filter button.
        statusLayout = StatusLayout.Builder(bindings.cardStackView)
            .setEmptyView(R.layout.empty_view_match)
            .setOnStatusClickListener(object : OnStatusClickListener{
                override fun onStatusClick(view: View) {
                    startActivity(Intent(requireContext(),PreferenceActivity::class.java))
                }
            }).build()

        // initView must run after bindings is assigned, because setupCardStack and the click
        // listeners read it.
        initView()
        bindings.btnFilter.setOnClickListener {
            onSettingsClick(it)
        }
        return bindings.root
    }


    override fun onUserClick(bean: UserVo) {
        // The detail screen gets the user's uid and alias as the "uid" and "userName" extras.
        val intent = Intent(requireContext(), UserDetailActivity::class.java)
        intent.putExtra("uid",bean.uid)
        intent.putExtra("userName",bean.alias)
        startActivity(intent)
    }

    private fun setupCardStack() {
        cardStackManager.apply {
            // Shows three stacked cards, allows only horizontal swipe directions, and accepts both
            // button-driven swipe() calls and manual drags.
            setStackFrom(StackFrom.None)
            setVisibleCount(3)
            setDirections(SwipeDirection.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            setOverlayInterpolator(DecelerateInterpolator())
        }

        bindings.cardStackView.apply {
            adapter = matchAdapter
            layoutManager = cardStackManager
            // Change animations are turned off only when the animator is a DefaultItemAnimator, so
            // changed items are not cross-faded.
            itemAnimator.apply {
                if (this is DefaultItemAnimator) {
                    supportsChangeAnimations = false
                }
            }
        }

        matchAdapter.setListener(this)
    }


    private fun onFavClick(view: View) {
        currentUser?.let {
                matchViewModel.requestMatch(it)
        }
    }

    private fun onRightButtonClick(view: View) {
        currentUser?.let {
            swipeRight(it)
        }
    }

    private fun onLeftButtonClick(view: View) {
        currentUser?.let {
            swipeLeft(it)
        }
    }

    private fun onChatClick(view: View) {
        currentUser?.let {
            openChatWith(it)
        }
    }

    private fun onSettingsClick(view: View) {
        startActivity(Intent(requireContext(), PreferenceActivity::class.java))
    }

    // 初始化视图
    private fun initView() {
        setupCardStack()
        bindings.favButton.setOnClickListener {
            onFavClick(it)
        }
        bindings.likeButton.setOnClickListener {
            onRightButtonClick(it)
        }
        bindings.passButton.setOnClickListener {
            onLeftButtonClick(it)
        }
        bindings.chatButton.setOnClickListener {
            onChatClick(it)
        }
    }


    private fun matchListWatcher(resource: Resource<List<UserVo>>) {
        when (resource) {
            is Resource.Loading -> {
                showLoading()
            }

            is Resource.Success -> {
                // A success replaces the whole deck; if it leaves zero cards, the empty view is
                // shown one second later instead of at once.
                matchAdapter.replaceUsers(resource.data)
                if (matchAdapter.getItemCount() > 0){
                    hideStatus()
                }else{
                    showEmptyDelayed()
                }
            }

            is Resource.Error -> {
                showError(resource.exception)
            }
        }
    }

    private fun handleUserEvent(event: UserActionEvent) {
        matchAdapter.removeUser(event.uid)
    }

    private fun handleRefreshEvent(event: SettingsChangeEvent) {
        requestLocationPermission()
    }

    /**
     * 处理匹配操作结果。
     * 匹配成功后会触发Dialog的显示。
     */
    private fun actionWatcher(resource: Resource<SelectResultBean>) {
        if (resource is Resource.Success){
            // Only a matched value of 1 opens the dialog; 0, any other number or a null result
            // does not.
            if (resource.data?.matched == 1) {
                showMatchDialog()
            }
        }
        // This check runs for every resource state, Loading and Error included, so once the last
        // card has gone any result clears the deck and starts a new load.
        if (atEnd) {
            matchAdapter.replaceUsers(null)
            matchViewModel.loadUserList()
        }
    }


    /**
     * 处理添加收藏结果。
     */
    private fun addFavWatcher(resource: Resource<Int?>) {
        // Loading is ignored; only a success shows the favourite-added dialog.
        if (resource is Resource.Loading) {
        } else if (resource is Resource.Success) {
            MatchDialogHelper(requireActivity()).showFavAdded()
        }
    }


    /**
     * 处理搜索结果。
     * 当搜索结果为空时，会显示空状态视图。
     */
    private fun searchListWatcher(resource: Resource<ListBean<UserVo>>) {
        when (resource) {
            is Resource.Loading -> {}
            is Resource.Success->{
                // Search results are appended to the deck, not swapped in; content is shown first,
                // and the empty view follows later only if the deck is still empty.
                matchAdapter.addUsers(resource.data?.list)
                showContent()
                if (matchAdapter.getItemCount() == 0){
                    showEmptyDelayed()
                }
            }
            is Resource.Error->{
                // On error the base loading state is finished with false before the error is
                // shown.
                finishLoading(false)
                showError(resource.exception)
            }
        }
    }


    /**
     * 统一管理LiveData和EventBus的订阅。
     */
    override fun observeViewModel() {
        observeNonNull(this, matchViewModel.userListLiveData) { resource -> matchListWatcher(resource) }
        observeNonNull(this, matchViewModel.selectResultLiveData){resource-> actionWatcher(resource)}
        observeNonNull(this, searchViewModel.results){resource-> searchListWatcher(resource)}
        observeNonNull(this, matchViewModel.countLiveData){resource-> addFavWatcher(resource)}
        // A UserActionEvent removes the card with that uid; a SettingsChangeEvent re-runs the
        // permission check, which clears and reloads the deck.
        LiveEventBus.get(UserActionEvent::class.java).observe(this) { handleUserEvent(it) }
        LiveEventBus.get(SettingsChangeEvent::class.java).observe(this) {  handleRefreshEvent(it) }
    }


    /**
     * 已有定位权限时加载用户列表，否则发起权限请求。
     */
    override fun requestLocationPermission() {
        // Either fine or coarse location is enough to load at once.
        val hasPermission = PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
        if (hasPermission){
            // Clearing the adapter first keeps old cards from mixing with the new list.
            matchAdapter.replaceUsers(null)
            matchViewModel.loadUserList()
        } else {
            val permissions = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            // Request code 1000 is sent, but the callback below does not check it.
            requestPermissions(permissions, 1000)
        }
    }

    private fun showEmptyStatus() {
        statusLayout.showEmpty()
    }

    private fun showMatchDialog() {
        // The dialog uses the view model's selectedUser, not currentUser, and shows nothing when
        // it is null.
        matchViewModel.selectedUser?.let{
            MatchDialogHelper(requireActivity()).showMatch(it)
        }
    }

    override fun showLoading() {
        statusLayout.showLoading()
    }

    fun openChatWith(bean: UserVo) {
        userInfoProvider.openConversation(requireContext(), bean.uid,bean.alias)
    }


    override fun onCardAppeared(view: View, position: Int) {
        // The position indexes the adapter, so currentUser follows the card now on top.
        currentUser = matchAdapter.getItem(position)
        Log.e("MatchFragment", "onCardAppeared position = $position  info = $currentUser")
    }

    override fun onCardRewound() {
    }

    override fun onCardDragging(direction: SwipeDirection, ratio: Float) {
    }

    fun swipeRight(bean: UserVo) {
        try {
            // The animation setting has to be set on the manager before swipe(), because swipe()
            // animates the top card with the manager's current setting; any exception is only
            // printed.
            val setting = SwipeSettings.Builder()
                .setDirection(SwipeDirection.Right)
                .setDuration(SwipeDuration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
            cardStackManager.setSwipeAnimationSetting(setting)
            bindings.cardStackView.swipe()
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onCardSwiped(direction: SwipeDirection) {
        if (swipeLocked) return
        // Right counts as a like and every other direction as a dislike; currentUser is sent as it
        // stands and may be null.
        if (direction == SwipeDirection.Right){
            matchViewModel.sendLike(currentUser)
        } else{
            matchViewModel.sendDislike(currentUser)
        }
    }

    override fun onCardCanceled() {
    }

    fun swipeLeft(bean: UserVo) {
        try {
            // Same as swipeRight but toward the left, so onCardSwiped reports a dislike.
            val setting = SwipeSettings.Builder()
                .setDirection(SwipeDirection.Left)
                .setDuration(SwipeDuration.Normal.duration)
                .setInterpolator(AccelerateInterpolator())
                .build()
            cardStackManager.setSwipeAnimationSetting(setting)
            bindings.cardStackView.swipe()
        } catch (e:Exception){
            e.printStackTrace()
        }
    }

    // 重写权限请求回调
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The list is loaded whether or not the permission was granted, and unlike
        // requestLocationPermission the deck is not cleared first.
        matchViewModel.loadUserList()
    }

    override fun onCardDisappeared(view: View, position: Int) {
        // With 5 cards, position 4 leaving sets atEnd, while position 2 leaving hides the status
        // view and clears atEnd.
        if (position == matchAdapter.getItemCount()-1){
            atEnd = true
        }else{
            hideStatus()
            atEnd = false
        }
    }

    /**
     * 辅助方法：延迟显示空状态视图。
     */
    private fun showEmptyDelayed() {
        // The runnable runs on the main thread 1000 ms later and shows the empty view only if the
        // deck is still empty then, so cards that arrived in the meantime stay shown.
        Handler(Looper.getMainLooper()).postDelayed({
            if (matchAdapter.itemCount == 0) showEmptyStatus()
        }, 1000) // 延迟1秒显示
    }
    /**
     * Shows the content view, the same call as showContent.
     */
    private fun hideStatus() {
        statusLayout.showContent()
    }

}
