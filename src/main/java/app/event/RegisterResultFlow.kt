/*
 * Wraps a registration-result flow so each Success triggers a RegisteredEvent on the event bus,
 * then relays the value downstream.
 */
package app.event

import event.Resource
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegisterResultFlow(private val flow: Flow<Resource<String>>): Flow<Resource<String>> {

    override suspend fun collect(collector: FlowCollector<Resource<String>>) {
        flow.collect(SuccessEventCollector(collector))
    }

    /**
     * Any Success posts a RegisteredEvent, whatever the string holds.
     */
    class SuccessEventCollector(private val collector: FlowCollector<Resource<String>>) : FlowCollector<Resource<String>> {
        override suspend fun emit(value: Resource<String>) {
            if (value is Resource.Success){
                // Posting comes before emit, so bus observers are notified ahead of the downstream
                // collector handling the same value.
                LiveEventBus.get(RegisteredEvent::class.java).post(RegisteredEvent())
            }
            collector.emit(value)
        }
    }
}
