/*
 * Adapts a list of popup entries to RecyclerView rows, each an empty vertical LinearLayout whose
 * content the binder fills on bind. update queues a new list and swaps it in only after the item
 * animator reports that its running animations have finished, so a list change never cuts an
 * animation short.
 */
package app.purchase

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/** The popup list's adapter: rows of notifications and attached widgets. */
class ReplyUpdater(private val binder: BubbleDataBinder) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<Any>()
    /**
     * Lists queued by update; only the newest is ever applied.
     */
    val pending = mutableListOf<List<Any>>()
    private var recycler: RecyclerView? = null

    fun isAnimating() = recycler?.isAnimating == true

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recycler = recyclerView
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(-1, -2)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        binder.bind(holder.itemView as ViewGroup, items[position])
    }

    companion object {
        /** Shows [items] once the running item animations end; the last list queued wins. */
        fun update(
            adapter: ReplyUpdater,
            recyclerView: RecyclerView,
            animator: RecyclerView.ItemAnimator?,
            items: List<Any>,
            onDone: Runnable?,
            mask: Int,
        ) {
            adapter.pending.add(items)
            (animator ?: recyclerView.itemAnimator!!).isRunning {
                // isRunning with a listener calls back at once when idle, otherwise when the
                // animations end. The first callback takes the newest list and clears the queue,
                // so later callbacks find it empty and skip both the swap and their onDone.
                adapter.pending.removeLastOrNull()?.let {
                    adapter.pending.clear()
                    adapter.items.clear()
                    adapter.items.addAll(it)
                    // Every row is rebound because no diff is computed.
                    adapter.notifyDataSetChanged()
                    onDone?.run()
                }
            }
        }
    }
}
