/*
 * On a successful result with data, refreshes the Rong IM user cache from the UserVo and fills an
 * empty summary for the signed-in user from preferences. It also publishes the data to
 * UserInfoHelper when the requested userId equals that stored uid. Other results and null data go
 * straight through, and the value is always forwarded last.
 */
package app.event

import com.quatavex.hookupapp.fling.R
import event.Resource
import android.net.Uri
import com.quatavex.hookupapp.fling.App
import com.quatavex.hookupapp.fling.data.dto.UserVo
import app.injection.UserInfoHelper
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import util.PrefUtils
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(
    private val collector: FlowCollector<Resource<UserVo>>,
    private val userId: Int
) : FlowCollector<Resource<UserVo>> {

    override suspend fun emit(value: Resource<UserVo>) {
        when (value) {
            is Resource.Success -> {
                value.data?.let {
                    // The chat user cache gets the uid, alias and an avatar built from the first
                    // image, or none without images.
                    val info = UserInfo(
                            it.uid.toString(),
                            it.alias,
                            it.imageArray?.getOrNull(0)?.url?.let { url -> Uri.parse(App.instance.getString(R.string.api_base_url) + url) }
                    )
                    RongIM.getInstance().refreshUserInfoCache(info)
                    if (it.uid == PrefUtils.getInt(App.instance, "shared_uid")) {
                        if (it.summary.isNullOrEmpty()) {
                            // Restores the summary that UserAttrCollector saved under
                            // summary_<uid> for attribute 17.
                            it.summary = PrefUtils.getString(App.instance, "summary_${it.uid}")
                        }
                    }
                    if (userId == PrefUtils.getInt(App.instance, "shared_uid")) {
                        // postValue hands the update to the main thread, so observers see it
                        // asynchronously.
                        value.data?.let { it1 -> UserInfoHelper.getUserInfo().postValue(it1) }
                    }
                }
            }

            else -> {}
        }
        collector.emit(value)
    }

}
