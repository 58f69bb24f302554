package app.purchase

import android.view.View

/** Tracks the list's scroll; the header is marked activated while the list is scrolled. */
class ScrollListener(private val view: ReplyPopupView, private val state: ScrollState) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        state.offset = view.recyclerView.computeVerticalScrollOffset()
        view.headerText.isActivated = state.offset > 0
    }
}
