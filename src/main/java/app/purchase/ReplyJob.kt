package app.purchase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Publishes the active group's reply action, none while the group is hidden. */
class ReplyJob(
    private val view: ReplyPopupView,
    completion: Continuation<Unit>?,
    label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = view.model as ReplyViewState
        val group = state.activeInteractor
        state.liveData.value = if (GroupStates.isHidden(group)) null else group.replyAction()
    }
}
