package app.purchase

/** Holds the unsent reply. */
class DraftStore {
    var draft: DraftEntry? = null
}
