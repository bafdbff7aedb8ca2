/*
 * Delivers each emitted value to the wrapped downstream collector inside a fixed emit context,
 * switching to it without dispatch and reusing thread-context state computed once at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

internal class SafeCollector<T>(
  downstream: FlowCollector<T>,
  private val emitContext: CoroutineContext
) : FlowCollector<T> {
  private val contextState: Any = threadContextElements(emitContext)
  private val collectFun: suspend (value: T) -> Unit = { value -> downstream.emit(value) }
  override suspend fun emit(value: T) {
    withContextUndispatched(emitContext, value, contextState, collectFun)
  }
}
