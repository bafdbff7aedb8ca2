/*
 * Wraps a flow of Resource results so that each collection puts a fresh EventPostCollector in
 * front of the caller's collector, which sees every value in the wrapped flow's order.
 */
package app.event

import event.Resource
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * On any Success, posts a SettingsChangeEvent before forwarding. Other states pass through without
 * an event.
 */
class SettingsChangeFlow(private val flow: Flow<Resource<Any>>) : Flow<Resource<Any>> {

    override suspend fun collect(collector: FlowCollector<Resource<Any>>) {
        flow.collect(EventPostCollector(collector))
    }


    class EventPostCollector(private val collector: FlowCollector<Resource<Any>>) :
        FlowCollector<Resource<Any>> {
        override suspend fun emit(value: Resource<Any>) {
            if (value is Resource.Success) {
                LiveEventBus.get(SettingsChangeEvent::class.java).post(SettingsChangeEvent(
                ))
            }
            // If the post throws, the Success is never forwarded.
            collector.emit(value)
        }
    }
}
