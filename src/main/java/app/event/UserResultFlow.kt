package app.event

import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each value passes SharedUserCollector, updating cached user info before downstream.
 */
class UserResultFlow(private val source: Flow<Result2<UserVo>>) : Flow<Result2<UserVo>> {
   override suspend fun collect(collector: FlowCollector<Result2<UserVo>>) {
      source.collect(SharedUserCollector(collector))
   }
}
