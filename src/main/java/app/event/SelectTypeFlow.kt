package app.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns any upstream result into a Success holding a select type.
 */
class SelectTypeFlow(
    private val source: Flow<Result2<Any>>
) : Flow<Result2.Success<Int>> {

    override suspend fun collect(collector: FlowCollector<Result2.Success<Int>>) {
        source.collect(SelectTypeCollector(collector))
    }
}
