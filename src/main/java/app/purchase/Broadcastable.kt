/*
 * A suspending receiver of payloads emitted together with a context holder.
 */
package app.purchase

/** Takes emissions. */
interface Broadcastable {
    suspend fun emit(context: ContextHolder2, payload: Payload)
}
