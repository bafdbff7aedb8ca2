package util

import kotlin.jvm.JvmField

object IdlingTracker {
  @JvmField
  public val globalResource = IdlingCounter("GLOBAL")

  /**
   * A release without a matching acquire is ignored while the counter is already zero.
   */
  fun release() {
    if(!globalResource.isIdle())globalResource.decrement()
  }

  fun acquire() {
    globalResource.increment()
  }
}
