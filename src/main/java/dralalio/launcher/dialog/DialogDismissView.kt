package dralalio.launcher.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The area around a popup: a tap on it dismisses the popup. */
class DialogDismissView(context: Context, attrs: AttributeSet?) : View(context, attrs)
