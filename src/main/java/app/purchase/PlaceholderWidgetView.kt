package app.purchase

import android.content.Context
import android.view.View

/** Stands in for a widget whose view is not loaded. */
class PlaceholderWidgetView(context: Context) : View(context) {
    init {
        setBackgroundColor(0x40808080)
    }
}
