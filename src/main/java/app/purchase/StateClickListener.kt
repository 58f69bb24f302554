package app.purchase

import android.view.View

/** "Clear all": empties the group's queue and closes the popup. */
class StateClickListener(private val kind: Int, private val state: ReplyViewState) : View.OnClickListener {
    override fun onClick(v: View?) {
        state.interactor.owner.items.clear()
        state.popupLayout.hide()
    }
}
