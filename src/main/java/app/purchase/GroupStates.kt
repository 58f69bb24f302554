package app.purchase

/** The groups whose replies the user hid with a long press on the header. */
object GroupStates {
    val hidden = HashSet<ReplyQueue>()

    fun isHidden(group: ReplyInteractor) = group.owner in hidden
}
