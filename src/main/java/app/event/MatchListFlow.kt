/*
 * Wraps a user-list flow and forwards every value, unchanged and in order, to the downstream
 * collector; nothing runs until collect is called.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.UserVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MatchListFlow(private val flow: Flow<Resource<List<UserVo>>>): Flow<Resource<List<UserVo>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<UserVo>>>) {
        flow.collect(PassThroughCollector(collector))
    }


    class PassThroughCollector(private val collector: FlowCollector<Resource<List<UserVo>>>) :
        FlowCollector<Resource<List<UserVo>>> {

        override suspend fun emit(value: Resource<List<UserVo>>) {
            // No side effect is added here; the wrapper only relays.
            collector.emit(value)
        }
    }
}
