package app.purchase

/** One notification of a queue, with the reply action it offers. */
class ReplyItem(val queue: ReplyQueue, val text: CharSequence, val action: ReplyAction? = null)
