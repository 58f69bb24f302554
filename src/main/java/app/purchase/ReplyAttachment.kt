package app.purchase

/** The list entry that shows the widgets attached to the popup. */
class ReplyAttachment(val widgets: List<Widget>) {
    class Widget(val widgetId: Int, var height: Int)
}
