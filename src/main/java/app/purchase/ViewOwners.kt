package app.purchase

import android.view.View

/** A view that tells [ReplyActionBinder]s when its window is shown or hidden. */
interface ViewOwners {
    fun observers(): MutableList<ReplyActionBinder>

    companion object {
        /** The nearest owner among the view and its parents. */
        fun find(view: View) = generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull { it as? ViewOwners }
    }
}
