package app.purchase

/** A notification group: its queue and title. */
class ReplyInteractor(val owner: ReplyQueue, val title: CharSequence) {
    fun replyAction() = owner.items.lastOrNull { it.action != null }?.action

    fun supportsLongClick() = replyAction() != null
}
