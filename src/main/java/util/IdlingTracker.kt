package util

import kotlin.jvm.JvmField

object IdlingTracker {
  @JvmField
  public val globalResource = IdlingCounter("GLOBAL")

  /**
   * A release without a matching acquire is ignored while the counter is already zero. Releases
   * run one at a time, so two of them cannot both pass the check on a count of one.
   */
  @Synchronized
  fun release() {
    if(!globalResource.isIdle())globalResource.decrement()
  }

  fun acquire() {
    globalResource.increment()
  }
}
