/*
 * LiveEventBus event exposing uid; action is private and unreadable outside.
 */
package app.event

import com.jeremyliao.liveeventbus.core.LiveEvent

class UserActionEvent(val uid: Int, private val action: Int) : LiveEvent
