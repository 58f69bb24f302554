package app.purchase

import kotlinx.coroutines.flow.FlowCollector

/** Drops a value equal to the one before it. */
class StatefulCollector(val holder: ValueHolder, val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (holder.count++ > 0 && holder.value == value) return
        holder.value = value
        downstream.emit(value)
    }
}
