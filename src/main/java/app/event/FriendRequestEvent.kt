/*
 * Empty LiveEventBus event; posting it notifies observers of this type.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class FriendRequestEvent : LiveEvent
