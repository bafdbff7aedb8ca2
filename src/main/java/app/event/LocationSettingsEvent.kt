/*
 * LiveEventBus signal without payload, delivered to observers of this class.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class LocationSettingsEvent : LiveEvent
