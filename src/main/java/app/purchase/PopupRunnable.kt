package app.purchase

import android.view.View

/** Ends a popup animation: 0 a move (pivot follows), 1 the frame's fade, 2 the exit (popup hidden). */
class PopupRunnable(private val view: ReplyPopupView, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> view.updatePivot()
            1 -> view.binding.shownState.update(null, false)
            else -> view.rootView.visibility = View.INVISIBLE
        }
    }
}
