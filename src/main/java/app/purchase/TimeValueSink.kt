package app.purchase

/** Keeps the latest time stamped for each key. */
class TimeValueSink {
    val times = HashMap<EntryKey, TimeValue>()

    fun emit(key: EntryKey, value: TimeValue) {
        times[key] = value
    }
}

class TimeValue(val time: Long)

class EntryKey

class ClockSource {
    val time: Long
        get() = System.currentTimeMillis()
}
