package app.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Routes every upstream result through UserAttrCollector before it reaches the collector.
 */
class UserAttrFlow(
    private val source: Flow<Result2<Any>>,
    private val json: String
) : Flow<Result2<Any>> {

    override suspend fun collect(collector: FlowCollector<Result2<Any>>) {
        source.collect(UserAttrCollector(collector, json))
    }
}
