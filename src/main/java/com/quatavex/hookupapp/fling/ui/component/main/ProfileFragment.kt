/*
 * Drives the profile screen: it shows the signed-in user's avatar, name, age, gender and city,
 * toggles the verification entry and the upgrade button, and opens other screens from its buttons.
 * onCreateView inflates bindings and wires the click handlers, and observeData needs it to have
 * run first because every observer writes into bindings. User info arrives through UserInfoHelper.
 * The view model is asked to fetch it on first load, when the cached value is null, and after
 * images are edited. Upload, image and info results come back as Resource states that toggle the
 * loading indicator and show errors.
 */
package com.quatavex.hookupapp.fling.ui.component.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.MineFragmentBinding
import app.event.FriendRequestEvent
import event.Resource
import app.injection.UserInfoHelper
import com.quatavex.hookupapp.fling.data.dto.ImageData
import com.quatavex.hookupapp.fling.data.dto.UploadImageResponse
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.quatavex.hookupapp.fling.ui.component.bill.SubscribeActivity
import com.quatavex.hookupapp.fling.ui.component.profile.ProfileViewModel
import com.quatavex.hookupapp.fling.ui.component.search.PreferenceActivity
import com.quatavex.hookupapp.fling.ui.component.setting.SettingActivity
import com.quatavex.hookupapp.fling.ui.component.user.EditUserInfoActivity
import com.quatavex.hookupapp.fling.ui.component.user.UserActivity
import com.quatavex.hookupapp.fling.ui.component.user.VerificationActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import util.ViewUtils
import util.observeNonNull

class ProfileFragment : ProfileFragmentBase() {
    private var loaded = false
    /**
     * Assigned only in onCreateView, so any read before that throws, including reads from
     * observers that fire early.
     */
    private lateinit var bindings: MineFragmentBinding

    private val viewModel: ProfileViewModel by viewModels()

    override fun observeData() {
        // Observed with the fragment as owner, so updates stop when its lifecycle ends.
        UserInfoHelper.getUserInfo().observe(this) {
            updateUserInfo(it)
            // null，触发刷新
            if (it == null) {
                viewModel.fetchUserInfo()
            }
        }

        observeNonNull(viewModel.getImagesResultLiveView(), this::editImageWatcher)
        observeNonNull(viewModel.getUpdateResultLiveView(), this::editInfoWatcher)
        observeNonNull(viewModel.uploadResult, this::uploadLiveData)

        // A VIP purchase hides the upgrade button. The next updateUserInfo call sets it again
        // from isVip().
        LiveEventBus.get(FriendRequestEvent::class.java).observe(this) {
            ViewUtils.hide(bindings.btnUpgrade)
        }
    }

    /**
     * A null user leaves every view as it was, and the refetch for that case is started in
     * observeData.
     */
    private fun updateUserInfo(userInfoBean: UserVo?) {
        if (userInfoBean == null)
            return

        userInfoBean.headImageUrl?.let {
            ViewUtils.loadImage(bindings.headImg, it)
        }

        // Only the unverified values 0 and 3 show the verification entry. Every other value hides
        // it.
        if (userInfoBean.verified == 3 || userInfoBean.verified == 0) {
            ViewUtils.show(bindings.layoutVerify)
        } else {
            ViewUtils.hide(bindings.layoutVerify)
        }

        bindings.tvAlias.text = userInfoBean.alias

        // Example: age 25, genderText Woman and city Berlin give 25 · Woman · Berlin.
        bindings.tvInfo.text = "${userInfoBean.age} · ${userInfoBean.genderText} · ${userInfoBean.city}"
        // VIP state comes from UserInfoHelper rather than from userInfoBean, and this call
        // overrides the hide done by the purchase event.
        if (UserInfoHelper.isVip()) {
            ViewUtils.hide(bindings.btnUpgrade)
        } else {
            ViewUtils.show(bindings.btnUpgrade)
        }
    }

    private fun uploadLiveData(resource: Resource<UploadImageResponse>) {
        when (resource) {
            is Resource.Loading -> showLoading()
            is Resource.Error -> showError(resource.exception)
            is Resource.Success -> {
                hideLoading()
                // The avatar is updated only after the upload succeeds. Loading and Error never
                // reach addImageAndSave.
                viewModel.addImageAndSave(resource.data)
            }
            else -> {
            }
        }
    }

    /**
     * Runs the first fetch. Later fetches come from the null check in observeData and from
     * editImageWatcher.
     */
    override fun onFirstLoad() {
        viewModel.fetchUserInfo()
    }

    /**
     * Success starts a new user info fetch so the profile reflects the changed images. An error
     * only hides the loading state and shows no message.
     */
    private fun editImageWatcher(resource: Resource<List<ImageData>>) {
        when (resource) {
            is Resource.Loading -> showLoading()
            is Resource.Error -> {
                hideLoading()
            }

            is Resource.Success -> {
                hideLoading()
                viewModel.fetchUserInfo()
            }

            else -> {}
        }
    }

    /**
     * Unlike editImageWatcher, a failure here is reported through showError, while success only
     * hides the loading state.
     */
    private fun editInfoWatcher(resource: Resource<*>) {
        when (resource) {
            is Resource.Loading -> showLoading()
            is Resource.Error -> {
                showError(resource.exception)
            }

            is Resource.Success -> {
                hideLoading()
            }

            else -> {}
        }
    }

    override fun getTitle(): String {
        return "首页5"
    }

    override fun isLoaded(): Boolean {
        return loaded
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        bindings = MineFragmentBinding.inflate(inflater, viewGroup, false)

        // The settings button and the settings row open the same SettingActivity.
        bindings.btnSetting.setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        bindings.layoutSetting.setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }

        bindings.layoutVerify.setOnClickListener {
            startActivity(Intent(requireContext(), VerificationActivity::class.java))
        }

        bindings.headImg.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    EditUserInfoActivity::class.java
                )
            )
        }
        bindings.btnUpgrade.setOnClickListener {
            startActivity(Intent(requireContext(), SubscribeActivity::class.java))

        }
        // Builds the Intent from requireActivity while the other buttons use requireContext, and
        // both throw if the fragment is detached.
        bindings.btnUserList.setOnClickListener {
            val intent = Intent(requireActivity(), UserActivity::class.java)
            intent.putExtra("type", 2)
            startActivity(intent)
        }
        bindings.btnPreference.setOnClickListener{
            startActivity(Intent(requireContext(), PreferenceActivity::class.java))
        }

        return bindings.root
    }

}
