package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.e0_2

internal class SafeCollector<T>(
  downstream: FlowCollector<T>,
  private val emitContext: CoroutineContext
) : FlowCollector<T> {
  private val contextState: Any = e0_2.b(emitContext)
  private val collectFun: suspend (value: T) -> Unit = { value -> downstream.emit(value) }
  override suspend fun emit(value: T) {
    // The state is computed once at construction and passed to every emit, so it is not recomputed
    // for each value.
    withContextUndispatched(emitContext, value, contextState, collectFun)
  }
}
