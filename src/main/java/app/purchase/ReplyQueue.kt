package app.purchase

/** The notifications of one conversation, oldest first. */
class ReplyQueue {
    val items = mutableListOf<ReplyItem>()
}
