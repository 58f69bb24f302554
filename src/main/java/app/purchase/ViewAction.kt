package app.purchase

import android.view.View

/** A change applied to a view: 18 shows it at [alpha]. */
class ViewAction(val kind: Int) {
    var alpha = 1f

    fun applyTo(view: View) {
        view.alpha = alpha
        if (kind == 18) view.visibility = View.VISIBLE
    }
}
