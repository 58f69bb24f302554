package app.purchase

/** The program's notification host: queues posted items and tells the open popups. */
class PopupHost : ReplyHost {
    val popupCallbacks = mutableListOf<ReplyHost>()

    override fun onNotificationChanged(key: ReplyQueue, item: ReplyItem, isUpdate: Boolean) {
        if (!isUpdate) key.items.add(item)
        popupCallbacks.toList().forEach { it.onNotificationChanged(key, item, isUpdate) }
    }
}
