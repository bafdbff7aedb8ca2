/*
 * Wraps a paged user-list flow so that every user in an emitted value's list is pushed into
 * RongIM's user-info cache before the value reaches the downstream collector. This runs for any
 * Resource that carries data, not only Success.
 */
package app.event

import com.quatavex.hookupapp.fling.R
import com.quatavex.hookupapp.fling.App
import event.Resource
import android.net.Uri
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserListBeanFlow(private val flow: Flow<Resource<ListBean<UserVo>>>):Flow<Resource<ListBean<UserVo>>> {

    override suspend fun collect(collector: FlowCollector<Resource<ListBean<UserVo>>>) {
        flow.collect(UserInfoCacheCollector(collector))
    }


    class UserInfoCacheCollector(private val collector: FlowCollector<Resource<ListBean<UserVo>>>) :
        FlowCollector<Resource<ListBean<UserVo>>> {
        override suspend fun emit(value: Resource<ListBean<UserVo>>) {
            // A null data or a null list skips caching entirely.
            value.data?.list?.forEach {
                val uid = it.uid.toString()
                val name = it.alias
                // Only the first image's url becomes the avatar; no image gives none.
                val path = it.imageArray?.getOrNull(0)?.url
                // The avatar Uri is the api_base_url resource string followed by the image url; a
                // null url gives a null Uri.
                val userInfo = UserInfo(uid, name, path?.let { Uri.parse(App.instance.getString(R.string.api_base_url) + it) })
                RongIM.getInstance().refreshUserInfoCache(userInfo)
            }

            collector.emit(value)
        }
    }

}
