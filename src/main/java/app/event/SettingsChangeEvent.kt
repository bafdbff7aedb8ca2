/*
 * Field-less LiveEventBus event used as a signal to observers.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class SettingsChangeEvent : LiveEvent
