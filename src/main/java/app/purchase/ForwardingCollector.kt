/*
 * A flow collector that sits in front of another one; each emit it forwards suspends until the
 * downstream emit finishes.
 */
package app.purchase

import kotlinx.coroutines.flow.FlowCollector

/** Forwards every value; kind 2 drops nulls. */
class ForwardingCollector(val downstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 2 && value == null) return
        downstream.emit(value)
    }
}
