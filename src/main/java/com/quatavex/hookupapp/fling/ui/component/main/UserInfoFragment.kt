/*
 * Shows another user's profile, identified by the "uid" argument, with a photo banner, like and
 * pass buttons, a favorite toggle, a report screen, a private chat shortcut and a photo picker for
 * uploads. onCreateView inflates the binding, reads the uid, builds the dialog helper and wires
 * clicks that call UserInfoViewModel and ProfileViewModel. Results come back through the observers
 * in observeData, which toggle loading, show errors and rebind the views. Those observers use
 * binding and actionDialog, which are only set in onCreateView, so no result may arrive before the
 * view exists. isBlocked is written both by the status check and by action results.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.ImageData
import com.quatavex.hookupapp.fling.data.dto.SelectResultBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.profile.ProfileViewModel
import com.quatavex.hookupapp.fling.ui.component.report.ReportActivity
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.databinding.UserInfoFragmentBinding
import dialog.MatchDialogHelper
import app.event.FriendRequestEvent
import event.Resource
import app.event.UserActionEvent
import app.event.UserIdEvent
import app.injection.BannerImageAdapter
import app.injection.UserInfoHelper
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation
import util.LocationUtils
import util.ViewUtils
import util.observeNonNull
import util.openPictureGallery
import viewer.ImageViewerListener
import com.lxj.xpopup.XPopup

class UserInfoFragment : UserInfoFragmentBase() {
    private val userInfoViewModel: UserInfoViewModel by viewModels()

    private val profileViewModel: ProfileViewModel by viewModels()

    private lateinit var binding: UserInfoFragmentBinding

    private var onUserLoaded: ((UserVo) -> Unit)? = null //定义一个当用户信息被加载完毕后的一种回调方式

    /**
     * Stays 0 when the arguments carry no "uid"; every load, action, report and chat call uses
     * this value.
     */
    private var userId: Int = 0

    private lateinit var actionDialog: MatchDialogHelper

    /**
     * True only when the last status or action code was 3; actionWatcher reads it to choose
     * between the block dialog and the "removed from block list" snackbar.
     */
    private var isBlocked: Boolean = false

    /**
     * Null until bindUserInfo first runs, which is why the UserInfoHelper observer calls it with
     * ?.
     */
    private var bannerAdapter: BannerImageAdapter? = null
    override fun observeData() {
        //为用户个人信息监听能循环的banner
        UserInfoHelper.getUserInfo().observe(this) {
            it ?: return@observe
            binding.userVo = binding.userVo // 重新赋值以刷新绑定
            binding.viewModel = userInfoViewModel
            bannerAdapter?.notifyDataSetChanged()
        }
        observeNonNull(this, userInfoViewModel.userInfoResult, ::showUserInfo)
        observeNonNull(this, userInfoViewModel.statusResult, ::viewedWatcher)
        // On Success the fav icon switches to the favorited image and the dialog helper shows its
        // favorite message.
        observeNonNull(this, userInfoViewModel.loadStatus) { resource ->
            when (resource) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    hideLoading()
                    binding.fav.setImageResource(R.mipmap.ic_faved_list)
                    actionDialog.showFavorite()
                }
                is Resource.Error -> showError(resource.exception)
            }
        }
        // Only Success matters here: it switches the fav icon back to the unfavorited image, and
        // loading and errors are ignored.
        observeNonNull(this, userInfoViewModel.countResult) { resource ->
            when(resource) {
                is Resource.Success -> {
                    binding.fav.setImageResource(R.mipmap.ic_fav_list)
                }

                else -> {}
            }
        }
        observeNonNull(this, userInfoViewModel.selectResult, ::actionWatcher)
        // Tracks the upload started by onPhotosPicked after the gallery returns.
        observeNonNull(this, profileViewModel.uploadProgress) { resource ->
            when (resource) {
                is Resource.Loading -> showLoading()
                is Resource.Error -> showError(resource.exception)
                is Resource.Success -> {
                    hideLoading()
                }
            }
        }
        // Reloads only when the event's uid matches the profile on screen, while any
        // FriendRequestEvent reloads it.
        LiveEventBus.get(UserIdEvent::class.java).observe(this) {
            if (it.uid == userId) {
                userInfoViewModel.loadUser(userId)
            }
        }
        LiveEventBus.get(FriendRequestEvent::class.java).observe(this) {
            userInfoViewModel.loadUser(userId)
        }
    }

    /**
     * Loads the profile, the search preference and the block status, which viewedWatcher reads
     * into isBlocked.
     */
    override fun onFirstLoad() {
        userInfoViewModel.loadUser(userId)
        userInfoViewModel.loadSearchPreference(userId)
        userInfoViewModel.checkStatus(userId)
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            userInfoViewModel.loadUser(userId)
        }
    }

    /**
     * 将用户的个性Vo类（ViewObject）信息，与fragment的XML视图元素关联起来
     */
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(userInfo: UserVo) {
        binding.userVo = userInfo
        binding.viewModel = userInfoViewModel

        // 将当前用户的个人图片（UserInfoVo中）链接，用于后继的轮播图显示
        val imageArray: List<ImageData> = userInfo.imageArray ?: emptyList()
        val banner = binding.banner
        // Each tap rebuilds absolute URLs by prefixing the api_base_url string to every relative
        // image url.
        val adapter = BannerImageAdapter(imageArray) { view: ImageView, imageUrl: List<ImageData>, position: Int ->
            val imgUrlList = imageUrl.map{ img -> getString(R.string.api_base_url) + img.url }.toMutableList<Any>()
            // A non-VIP viewer whose image count is below the number of photos gets the viewer
            // opened at index 0 with only the first size photos, whatever page was tapped. For
            // example, with 5 photos, an image count of 2 and an image list size of 0, size
            // becomes 1, so only the first photo is shown.
            val imageBuilder =
                if (!UserInfoHelper.isVip()&&UserInfoHelper.getImageCount()<imgUrlList.size) {
                    // 可以查看的图片大小，如果形象照为空，初始化为1，即可查看头像
                    val size = UserInfoHelper.getImageListSize().let { if(it==0) 1 else it }
                    XPopup.Builder(requireContext()).asImageViewer(
                        view, 0, imgUrlList.subList(0,size), null, ImageViewerListener()
                    )//自定义每个ImageView的加载
                } else XPopup.Builder(requireContext()).asImageViewer(
                    view, position, imgUrlList, null, ImageViewerListener()
                )
            imageBuilder.isShowSaveButton(false).show()
        }.also { bannerAdapter = it }
        banner.setIndicator(CircleIndicator(context)).addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Page 0 always shows layoutAddPhoto. Later pages hide it for a non-VIP viewer
                // once the position reaches the image count; with a count of 2, pages 0 and 1 show
                // it and page 2 hides it.
                override fun onPageSelected(position: Int) {
                    if (position !=0) {
                        if(UserInfoHelper.isVip()== false &&
                            UserInfoHelper.getImageCount()<=position) {
                            ViewUtils.hide(binding.layoutAddPhoto)
                        } else {
                            ViewUtils.show(binding.layoutAddPhoto)
                        }
                    } else {
                        ViewUtils.show(binding.layoutAddPhoto)
                    }
                }
            }).isAutoLoop(true).setAdapter(adapter)
        }

    /**
     * Posts a UserActionEvent for every successful action, using code 2 when the response has no
     * action. It then reacts per code: 1 opens the action dialog, 0 opens the block dialog or the
     * unblock snackbar, and 3 shows the blocked snackbar.
     */
    private fun actionWatcher(resource: Resource<SelectResultBean?>) {
         when(resource) {
            is Resource.Loading -> { showLoading() }
            is Resource.Error -> { showError(resource.exception) }
            is Resource.Success-> {
                hideLoading()
                LiveEventBus.get(UserActionEvent::class.java)
                    .post(UserActionEvent(userId, resource.data?.action ?: 2))
                when (resource.data?.action) {
                    1 -> { actionDialog.showActionDialog() }
                    0 -> {
                        if(false == isBlocked)  actionDialog.showBlockDialog()
                        else ViewUtils.showSnackbar(binding.fav, getString(R.string.removed_from_block_list), 3000)
                    }
                    3 -> { ViewUtils.showSnackbar(binding.fav, getString(R.string.added_to_block_list), 3000)}
                }

                // This is updated after the dispatch above, so action 0 reads the blocked state
                // from before this response.
                isBlocked = resource.data?.action == 3
               if (resource.data?.matched == 1) {
                    showUserDialog()
                }
            }
        }
        // Runs for every resource state, not only Success.
        binding.executePendingBindings()
    }

    /**
     * Uses the last loaded UserVo and shows nothing if no profile has loaded yet.
     */
    private fun showUserDialog() = userInfoViewModel.userInfoResult.value?.data?.let {
        actionDialog.showUserDialog(it)
    }
    //初始化dialog
    private fun initActionDialog() {
        actionDialog = MatchDialogHelper(requireActivity())
    }

    private fun showUserInfo(
        resource: Resource<UserVo>
    ) {
        // Loading is ignored here, so a pull to refresh shows no extra spinner. Success ends the
        // refresh animation and rebinds, which builds a new banner adapter each time.
        when (resource) {
            is Resource.Error -> showError(resource.exception)
            is Resource.Success -> {
                hideLoading()
                binding.refreshLayout.finishRefresh()
                resource.data?.let { userInfo ->
                    onUserLoaded?.invoke(userInfo)
                    bindUserInfo(userInfo)//完成图像和用户信息的匹配
                }
            }
            else -> {}
        }
    }

    private fun onPhotosPicked(result: List<LocalMedia>?) {
        // A null result is dropped, but an empty list is still passed on to startUpload.
        result ?: return
        // 选择图像完成后的逻辑
        profileViewModel.startUpload(result)
    }

    private fun viewedWatcher(resource: Resource<Int>?) {
        // A null resource or null data counts as not blocked.
        isBlocked = resource?.data == 3
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {

        binding = UserInfoFragmentBinding.inflate(inflater)
        // Ties the binding's LiveData updates to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        userId = arguments?.getInt("uid")?:0

        setupRefresh()
        initActionDialog()

        //这里调用了相册，完成选择图片流程
        binding.titleText.setOnClickListener {
            openPictureGallery(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    onPhotosPicked(result?.filterNotNull())
                }

                override fun onCancel() {
                }
            }, 6 - UserInfoHelper.getImageListSize())
        }
        binding.bioText.setOnClickListener {
            val intent = Intent(requireContext(), ReportActivity::class.java)
            intent.putExtra("uid", userId)
            startActivity(intent)
        }
        binding.avatarView.setOnClickListener {
            RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE,
                userId.toString()
            )
        }
        // The initial icon comes from LocationUtils.hasUserRecord, and the fav click handler below
        // checks the same record again when tapped.
        binding.fav.setImageResource(if(LocationUtils.hasUserRecord(userId)) R.mipmap.ic_faved_list  else R.mipmap.ic_fav_list)
        // Action code 1 (like) comes from the cover image and code 0 (pass) from the back button;
        // actionWatcher handles the codes that come back.
        binding.coverImage.setOnClickListener {
            // Action code 1 (like) is sent from the cover image and code 0 (pass) from the back
            // button; actionWatcher handles the returned codes.
            userInfoViewModel.selectAction(1, userId)
        }
        binding.backButton.setOnClickListener {
            userInfoViewModel.selectAction(0, userId)
        }
        binding.fav.setOnClickListener {
            // With a stored record the click calls loadCount, whose Success resets the icon.
            // Without one it calls loadUserInfo instead.
            if (LocationUtils.hasUserRecord(userId)) {
                userInfoViewModel.loadCount(userId)
            } else {
                userInfoViewModel.loadUserInfo()
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Stores the uid under the same "uid" key that onCreateView reads back.
         */
        fun newInstance(uid: Int): UserInfoFragment {
            val args = Bundle()
            args.putInt("uid", uid)
            val fragment = UserInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
