/*
 * Flow wrapper whose collection routes each source value through UserInfoCollector with the
 * requested userId, applying its caching side effects first.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlow(
    private val source: Flow<Resource<UserVo>>,
    private val userId: Int
) : Flow<Resource<UserVo>> {

    override suspend fun collect(collector: FlowCollector<Resource<UserVo>>) {
        source.collect(UserInfoCollector(collector, userId))
    }
}
