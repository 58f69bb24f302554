package app.purchase

/** State of one collection: the last value seen and how many were seen. */
class ValueHolder {
    var value: Any? = null
    var count = 0
}
