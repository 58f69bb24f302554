package app.purchase

import android.view.KeyEvent

/** Told of keys and layout by the popup's dismiss frame. */
interface ViewHost {
    fun onKey(keyCode: Int, event: KeyEvent?): Boolean

    fun onPositionChanged()
}
