/*
 * Wraps a flow of paged user lists so each emission first refreshes the RongIM user cache through
 * UserInfoCacheCollector and then reaches the caller.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.ListBean
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserListFlow(private val source: Flow<Resource<ListBean<UserVo>>>) :
   Flow<Resource<ListBean<UserVo>>> {
   override suspend fun collect(collector: FlowCollector<Resource<ListBean<UserVo>>>) {
      source.collect(UserInfoCacheCollector(collector))
   }
}
