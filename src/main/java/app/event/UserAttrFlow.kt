/*
 * Flow wrapper pairing a source with a JSON attribute string; each collection applies it through
 * UserAttrCollector.
 */
package app.event

import event.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserAttrFlow(
    private val source: Flow<Resource<Any>>,
    private val json: String
) : Flow<Resource<Any>> {

    override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        source.collect(UserAttrCollector(collector, json))
    }
}
