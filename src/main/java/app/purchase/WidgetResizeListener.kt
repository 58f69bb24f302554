/*
 * Sets every attached widget's height to the slider value, truncated to an int, and then publishes
 * it to the popup's resizeLiveData. Programmatic changes apply as well, since fromUser is not
 * checked.
 */
package app.purchase

import com.google.android.material.slider.Slider

/** Moving the resize slider sets the widgets' height. */
class WidgetResizeListener(
    private val view: ReplyPopupView,
    private val widgets: List<ReplyAttachment.Widget>,
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        widgets.forEach { it.height = value.toInt() }
        (view.model as ReplyViewState).resizeLiveData.value = value.toInt()
    }
}
