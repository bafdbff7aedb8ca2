/*
 * Wraps a source flow so each emitted result passes through ImageDeleteCollector, bound to one
 * image id, before reaching the caller.
 */
package app.event

import event.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ImageDeleteFlow(private val source: Flow<Resource<Any>>, private val imageId: Int) :
   Flow<Resource<Any>> {
   override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
      source.collect(ImageDeleteCollector(collector, imageId))
   }
}
