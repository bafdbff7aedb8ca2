/*
 * Turns every incoming Resource, of any kind, into a Success carrying its UserSelectType type, or
 * 0 when data is null.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.UserSelectType
import kotlinx.coroutines.flow.FlowCollector

class SelectTypeCollector(
    private val collector: FlowCollector<Resource.Success<Int>>
) : FlowCollector<Resource<Any>> {
    override suspend fun emit(value: Resource<Any>) {
        collector.emit(Resource.Success((value.data as UserSelectType?)?.type ?: 0))
    }
}
