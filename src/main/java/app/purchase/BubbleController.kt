package app.purchase

/** The program's binder, which also readies the popup's views before they are revealed. */
class BubbleController(widgets: WidgetHostProvider) : BubbleDataBinder(widgets) {
    fun prepare(alpha: Int, action: ViewAction): ViewAction {
        action.alpha = alpha.toFloat()
        return action
    }
}
