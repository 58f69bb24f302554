/*
 * Wraps a flow and picks the collector used for its upstream from kind. Each collection gets its
 * own holder or owner token. Kind 1 also catches the AbortFlowException carrying its own token,
 * and the file-level suppression lets it reach that internal type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.purchase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Forwards [upstream] through one of several collectors, picked by [kind].
 */
class OperatorFlow(
    val upstream: Flow<Any?>,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // Made fresh on each collect call, so separate collections never share state.
                val holder = ValueHolder()
                upstream.collect(StatefulCollector(holder, collector, 6))
            }
            1 -> {
                // Early termination arrives as an AbortFlowException tagged with this owner.
                val owner = Any()
                val holder = ValueHolder()
                try {
                    upstream.collect(OwnedCollector(holder, collector, owner, 1))
                } catch (e: AbortFlowException) {
                    // An abort with another owner belongs to a different operator and must keep
                    // propagating.
                    if (e.owner !== owner) throw e
                }
            }
            2 -> upstream.collect(ForwardingCollector(collector, 2))
            else -> upstream.collect(ForwardingCollector(collector, 4))
        }
    }
}
