/*
 * LiveEventBus event carrying a user id; UserAttrCollector posts it.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class UserIdEvent(val uid: Int) : LiveEvent
