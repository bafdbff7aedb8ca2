package app.event

import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * userId decides whether the shared user info is replaced when a success passes through.
 */
class UserInfoFlow(
    private val source: Flow<Result2<UserVo>>,
    private val userId: Int
) : Flow<Result2<UserVo>> {

    override suspend fun collect(collector: FlowCollector<Result2<UserVo>>) {
        source.collect(UserInfoCollector(collector, userId))
    }
}
