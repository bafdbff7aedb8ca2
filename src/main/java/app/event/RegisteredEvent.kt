/*
 * Empty LiveEventBus event, observed by subscribing to this class.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class RegisteredEvent : LiveEvent
