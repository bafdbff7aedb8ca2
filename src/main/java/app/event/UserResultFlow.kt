/*
 * Wraps a single-user flow so each emission passes through SharedUserCollector before it reaches
 * the caller.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserResultFlow(private val source: Flow<Resource<UserVo>>) : Flow<Resource<UserVo>> {
   override suspend fun collect(collector: FlowCollector<Resource<UserVo>>) {
      source.collect(SharedUserCollector(collector))
   }
}
