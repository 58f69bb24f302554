package app.purchase

suspend fun loadSavedFlow(source: Source,) {
    val flow = source.flow
    // Skip loading entirely when the flow already holds a value.
    if (flow.value != null) return
    val result = source
        .load()
        .map { SavedState(it, 1) }

    // Only store the result if no other value was set while loading
    flow.compareAndSet(null, result)
}
