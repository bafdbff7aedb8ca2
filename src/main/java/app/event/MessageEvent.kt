/*
 * LiveEventBus event that carries one Rong IM Message to subscribers.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent
import io.rong.imlib.model.Message

class MessageEvent(val message: Message) : LiveEvent
