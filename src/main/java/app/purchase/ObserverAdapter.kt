package app.purchase

import androidx.lifecycle.Observer

/** Hands LiveData changes to a [ReplyObserver]; equal for the same observer, so it can be removed. */
data class ObserverAdapter(val kind: Int, val observer: ReplyObserver) : Observer<Any?> {
    override fun onChanged(value: Any?) = observer.onChanged(value)
}
