/*
 * Holds a reply popup's groups, anchor point, widgets and live values, and fills its adapter with
 * the initial entries at construction.
 */
package app.purchase

import android.graphics.Point
import androidx.lifecycle.MutableLiveData

/** What a reply popup shows: its groups, anchor point, widgets and current reply action. */
class ReplyViewState(
    val popupLayout: PopupLayout,
    val interactor: ReplyInteractor,
    val point: Point,
    val groups: List<ReplyInteractor> = listOf(interactor),
    val widgetItem: ReplyAttachment = ReplyAttachment(emptyList()),
    val showWidgetResize: Boolean = false,
    val isMessageHub: Boolean = false,
    val canFocus: Boolean = true,
) {
    val liveData = MutableLiveData<ReplyAction?>()
    val resizeLiveData = MutableLiveData<Int>()
    /**
     * buildItems reads constructor properties, which Kotlin sets before this initializer runs.
     */
    val adapter = ReplyUpdater(popupLayout.binder).apply { items.addAll(buildItems()) }

    val activeInteractor get() = groups.firstOrNull { it.replyAction() != null } ?: interactor

    fun buildItems(): List<Any> =
        groups.flatMap { it.owner.items } + listOfNotNull(widgetItem.takeIf { it.widgets.isNotEmpty() })
}
