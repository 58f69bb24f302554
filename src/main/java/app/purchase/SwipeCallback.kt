/*
 * ItemTouchHelper callback that allows only horizontal swipes and no drags, since onMove refuses
 * every move.
 */
package app.purchase

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** A row swiped sideways is removed from the list and its notification dismissed. */
class SwipeCallback(
    private val adapter: ReplyUpdater,
    private val binder: BubbleDataBinder,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START or ItemTouchHelper.END) {
    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
        // The position is read before the item is removed, and the list shrinks before
        // notifyItemRemoved, so the adapter's count already matches.
        val position = vh.adapterPosition
        binder.dismiss(adapter.items.removeAt(position))
        adapter.notifyItemRemoved(position)
    }
}
