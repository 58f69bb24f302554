package app.purchase

import android.view.View

/** A long press on the header hides the group's replies. */
class HeaderLongClickListener(
    private val kind: Int,
    private val view: ReplyPopupView,
    private val group: ReplyInteractor,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        GroupStates.hidden += group.owner
        ReplyLauncher.launch(view.scope, null, 0, ReplyJob(view, null, 1), 3)
        return true
    }
}
