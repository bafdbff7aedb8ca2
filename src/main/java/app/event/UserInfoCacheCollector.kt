/*
 * Sits between a paged user-list flow and its downstream collector. It pushes each listed user's
 * id, alias and avatar into the RongIM user info cache, then forwards the value unchanged.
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
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCacheCollector(private val downstream: FlowCollector<Resource<ListBean<UserVo>>>) :
   FlowCollector<Resource<ListBean<UserVo>>> {
   override suspend fun emit(value: Resource<ListBean<UserVo>>) {
      // Refresh the IM user cache, using each user's first image as avatar
      value.data?.list?.forEach {
         val uid = it.uid
         val alias = it.alias
         // No image gives no avatar.
         val avatar = it.imageArray?.getOrNull(0)?.url?.let { url ->
            App.instance.getString(R.string.api_base_url) + url
         }
         // The avatar is the api_base_url string with the image's url appended directly; no
         // separator is added.
         RongIM.getInstance()
            .refreshUserInfoCache(UserInfo(uid.toString(), alias, avatar?.let(Uri::parse)))
      }
      // Every Resource is forwarded; a value whose data or list is null only skips the cache
      // refresh.
      downstream.emit(value)
   }

}
