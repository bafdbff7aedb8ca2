package app.injection

import android.content.Context
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import app.event.ChatReadEvent
import app.event.FriendRequestEvent
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.data.dto.UserVo
import com.jeremyliao.liveeventbus.LiveEventBus
import util.PrefUtils

/**
 * 我的信息
 */
object UserInfoHelper {
    /**
     * When true, isVip() returns true whatever the expiry time says. It is set by
     * FriendRequestEvent and cleared by setVip(false), which sign-out (ChatReadEvent) calls.
     */
    private var forceVip = false

    fun clearLoginData() {
        val context: Context = App.instance
        PrefUtils.remove(context, "shared_uid")
        PrefUtils.remove(context, "shared_token")
        PrefUtils.remove(context, "shared_refresh_token")
        PrefUtils.remove(context, "shared_sort_type")
    }

    private val userInfo = MediatorLiveData<UserVo?>()

    init {
        // These observers are registered forever on a singleton and never removed. A ChatReadEvent
        // clears the cached user and the forced VIP, and a FriendRequestEvent forces VIP on.
        LiveEventBus.get(ChatReadEvent::class.java).observeForever(::onLogout)
        LiveEventBus.get(FriendRequestEvent::class.java).observeForever(::onVipEvent)
    }

    fun getAvatarUrl(): String? {
        // Only the first image is used. The result is null when there is no user or the user has
        // no images.
        return getUserInfo().value?.imageArray?.getOrNull(0)?.let { image ->
            App.app.getString(R.string.api_base_url) + image.url
        }
    }

    fun getImageCount(): Int {
        return getUserInfo().value?.imageCount ?: 0
    }

    fun getLatitude(): Double {
        return getUserInfo().value?.latitude ?: 0.0
    }

    fun getLongitude(): Double {
        return getUserInfo().value?.longitude ?: 0.0
    }

    private fun onLogout(eventLogout: ChatReadEvent) {
        setUserInfo(null)
        setVip(false)
        Log.e("UserInfoHelper", "eventLogout")
    }

    private fun onVipEvent(eventLogout: FriendRequestEvent) {
        setVip(true)
    }


    fun getUserInfo(): MediatorLiveData<UserVo?> {
        return userInfo
    }

    fun getImageListSize(): Int {
        return getUserInfo().value?.imageArray?.size ?: 0
    }

    fun isVip(): Boolean {
        if (forceVip) {
            return true
        }
        // The expiry time is in seconds, so it is scaled to milliseconds before comparing with the
        // clock, e.g. 1700000000 becomes 1700000000000. A missing user or missing time gives 0,
        // which means not VIP.
        val vipExpireTime = getUserInfo().value?.vip_expire_time?.times(1000) ?: 0L
        return vipExpireTime > System.currentTimeMillis()
    }

    fun setVip(vip: Boolean) {
        forceVip = vip
    }

    fun setUserInfo(info: UserVo?) {
        // postValue applies the value later on the main thread, so reading getUserInfo().value
        // right after this call can still return the old user.
        this.userInfo.postValue(info)
    }
}
