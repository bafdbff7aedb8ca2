/*
 * Field-less LiveEventBus event that acts only as a class-keyed signal.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class FavoritesChangeEvent : LiveEvent
