/*
 * Flow adapter that collects the source through SelectTypeCollector, so callers receive only
 * Success values carrying an Int type.
 */
package app.event

import event.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectTypeFlow(
    private val source: Flow<Resource<Any>>
) : Flow<Resource.Success<Int>> {

    override suspend fun collect(collector: FlowCollector<Resource.Success<Int>>) {
        source.collect(SelectTypeCollector(collector))
    }
}
