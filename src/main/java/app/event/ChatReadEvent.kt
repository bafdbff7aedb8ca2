/*
 * Data-free LiveEventBus event; subscribers match on this class alone.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class ChatReadEvent : LiveEvent
