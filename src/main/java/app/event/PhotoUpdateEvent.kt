/*
 * Payload-free LiveEventBus event; its type is the only information delivered.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class PhotoUpdateEvent : LiveEvent
