package app.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SignalBroadcaster(val scope: CoroutineScope): SignalSource, Broadcastable {
  var current: Emission? = null
  val mutex = Mutex()
  val listeners: ArrayList<Listener> = ArrayList()
  override suspend fun collect(context: ContextHolder2) {
    return mutex.withLock {
      // Clearing the stored emission means listeners added after a collect get no replay.
      current = null
      listeners.forEach { it.collect(context) }
    }
  }
  fun addListener(listener: Listener) {
    // Replays the latest emission, if any, to the new listener, and adds it under the lock that
    // emit and collect hold while they go through the listeners.
    scope.launch {
      mutex.withLock {
        current?.let { listener.emit(it.context, it.payload) }
        listeners.add(listener)
      }
    }
  }
  override suspend fun emit(context: ContextHolder2, payload: Payload) {
    return mutex.withLock {
      // Stored so addListener can replay it to listeners added later.
      current = Emission(context, payload)
      listeners.forEach { it.emit(context, payload) }
    }
  }
}
