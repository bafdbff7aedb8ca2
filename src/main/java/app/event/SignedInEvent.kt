/*
 * LiveEventBus event without data; receipt alone is the notification.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class SignedInEvent : LiveEvent
