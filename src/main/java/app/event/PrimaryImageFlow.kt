package app.event

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Removes image imageId from the cached user once the source reports success.
 */
class PrimaryImageFlow(private val source: Flow<Result2<Any>>, private val imageId: Int) :
   Flow<Result2<Any>> {
   override suspend fun collect(collector: FlowCollector<Result2<Any>>) {
      source.collect(PrimaryImageCollector(collector, imageId))
   }
}
