/*
 * Counts work still in progress for Espresso idling. increment marks a start and decrement marks a
 * finish. Reaching zero notifies the callback if one is set, and dropping below zero throws.
 */
package util

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicInteger

class IdlingCounter(private val resourceName: String) {
  private val counter = AtomicInteger(0)

  @Volatile
  private var callback: IdlingResource.ResourceCallback? = null

  fun decrement() {
    val counterVal = counter.decrementAndGet()
    // The atomic decrement lets exactly one caller see zero, so the idle notification fires once
    // for each transition.
    if (counterVal == 0) {
      callback?.onTransitionToIdle()
    } else if (counterVal < 0) {
      throw IllegalStateException("Counter has been corrupted!")
    }
  }

  fun increment() {
    counter.getAndIncrement()
  }

  fun isIdle(): Boolean {
    return counter.get() == 0
  }
}
