package app.purchase

import android.view.View

/** The height range the attached widgets can take, and the height they start at. */
class WidgetResizeSpec(val bounds: Bounds, val initialValue: Int) {
    class Bounds(val range: Range)

    class Range(val min: Int, val max: Int)

    companion object {
        /** Null when a widget's provider is unknown or the widgets share no height range. */
        fun compute(provider: ReplyWidgetProvider, widgets: List<ReplyAttachment.Widget>, views: List<View?>): WidgetResizeSpec? {
            val infos = widgets.map { provider.info(it.widgetId) ?: return null }
            val min = infos.maxOf { if (it.minResizeHeight > 0) it.minResizeHeight else it.minHeight }
            val max = infos.minOf { it.maxResizeHeight }
            if (min >= max) return null
            val height = views.firstNotNullOfOrNull { it }?.height ?: widgets[0].height
            return WidgetResizeSpec(Bounds(Range(min, max)), height.coerceIn(min, max))
        }
    }
}
