@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.purchase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/** Passes [limit] values, then stops the upstream with an abort tagged with [owner]. */
class OwnedCollector(val holder: ValueHolder, val downstream: FlowCollector<Any?>, val owner: Any, val limit: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.value = value
        downstream.emit(value)
        if (++holder.count >= limit) throw AbortFlowException(owner)
    }
}
