package app.purchase

/** Follows the popup state: 0 the widgets' height (rebinds their row), 1 the current reply action. */
class ReplyObserver(private val view: ReplyPopupView, private val kind: Int) {
    fun onChanged(value: Any?) {
        val state = view.model as ReplyViewState
        if (kind == 1) {
            view.bindReplyAction(value as ReplyAction?)
        } else {
            state.adapter.notifyItemChanged(state.adapter.items.indexOf(state.widgetItem))
        }
    }
}
