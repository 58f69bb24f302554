package app.purchase

/** Keeps the reply field in step with the popup's window: hidden (draft kept) while it is not shown. */
class ReplyActionBinder(private val state: ReplyViewState, private val view: ReplyPopupView) {
    fun onVisibilityChanged(visible: Boolean) {
        view.bindReplyAction(if (visible) state.liveData.value else null)
    }

    fun release() {
        ViewOwners.find(view.popupContainer)?.observers()?.remove(this)
    }
}
