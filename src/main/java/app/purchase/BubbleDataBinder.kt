package app.purchase

import android.view.ViewGroup
import android.widget.TextView

/** Fills the popup's rows: a notification's text, or the attached widgets' views at their heights. */
open class BubbleDataBinder(private val widgets: WidgetHostProvider) {
    fun bind(row: ViewGroup, item: Any) {
        row.removeAllViews()
        if (item is ReplyItem) {
            val text = TextView(row.context)
            text.text = item.text
            text.setPadding(32, 16, 32, 16)
            row.addView(text)
        } else {
            for (widget in (item as ReplyAttachment).widgets) {
                val view = widgets.views[widget.widgetId] ?: PlaceholderWidgetView(row.context)
                (view.parent as? ViewGroup)?.removeView(view)
                row.addView(view, -1, widget.height)
            }
        }
    }

    /** Removes a swiped notification from its queue. */
    fun dismiss(item: Any) {
        if (item is ReplyItem) item.queue.items.remove(item)
    }
}
