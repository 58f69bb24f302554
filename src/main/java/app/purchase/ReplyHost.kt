package app.purchase

/** Receives changes of the notification queues. */
interface ReplyHost {
    fun onNotificationChanged(key: ReplyQueue, item: ReplyItem, isUpdate: Boolean)
}
