/*
 * Wraps a select-result flow so that a successful result updates the liked ids held by
 * LocationUtils before the value is relayed. The action and id are fixed when the flow is built,
 * so every Success in one collection applies the same change to the same id.
 */
package app.event

import event.Resource
import com.quatavex.hookupapp.fling.data.dto.SelectResultBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.LocationUtils

class SelectResultFlow(private val flow: Flow<Resource<SelectResultBean>>, private val action:Int, private val id:Int) :
    Flow<Resource<SelectResultBean>> {
    override suspend fun collect(collector: FlowCollector<Resource<SelectResultBean>>) {
        flow.collect(SelectResultCollector(collector,action,id))
    }


    class SelectResultCollector(
        private val collector: FlowCollector<Resource<SelectResultBean>>,
        private val action: Int,
        private val id: Int
    ) :
        FlowCollector<Resource<SelectResultBean>> {

        override suspend fun emit(value: Resource<SelectResultBean>) {
            // Values that are not Success skip the update and are only forwarded.
            if (value is Resource.Success) {
                // Action 1 (like) adds the id, 0 (pass) removes it, and any other value changes nothing.
                when (action) {
                    1 -> LocationUtils.addLikedId(id)
                    0 -> LocationUtils.removeLikedId(id)
                }
            }
            collector.emit(value)
        }

    }
}
