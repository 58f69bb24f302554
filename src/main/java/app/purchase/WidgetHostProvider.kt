package app.purchase

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.util.SparseArray
import android.view.View

/** The program's widgets: their host views by widget id, and their providers' info. */
class WidgetHostProvider(context: Context) : ReplyWidgetProvider {
    private val manager = AppWidgetManager.getInstance(context)
    val views = SparseArray<View>()

    /** The host while it holds views, else null. */
    fun currentHost() = takeIf { views.size() > 0 }

    override fun info(widgetId: Int): AppWidgetProviderInfo? = manager.getAppWidgetInfo(widgetId)
}
