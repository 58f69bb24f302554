package app.purchase

/** Unsent reply text, its group's queue and when it was kept. */
class DraftEntry {
    var owner: ReplyQueue? = null
    var time = 0L
    var text: CharSequence? = null
}
