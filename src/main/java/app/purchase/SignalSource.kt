package app.purchase

/** Takes emissions and can be asked to collect them. */
interface SignalSource : Broadcastable {
    suspend fun collect(context: ContextHolder2)
}

/** A listener has the same two calls, so one broadcaster can listen to another. */
typealias Listener = SignalSource
