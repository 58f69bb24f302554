package app.purchase

import android.appwidget.AppWidgetProviderInfo

/** Tells the size limits of widgets by their ids. */
interface ReplyWidgetProvider {
    fun info(widgetId: Int): AppWidgetProviderInfo?
}
