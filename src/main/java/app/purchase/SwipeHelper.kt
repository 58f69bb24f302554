/*
 * An ItemTouchHelper driven by a SwipeCallback; attachTo hooks it onto the given RecyclerView.
 */
package app.purchase

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Swipes the popup's rows away. */
class SwipeHelper(callback: SwipeCallback) : ItemTouchHelper(callback) {
    fun attachTo(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
