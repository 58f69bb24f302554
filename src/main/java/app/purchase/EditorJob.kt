package app.purchase

import android.text.Editable
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sends the typed text when a reply action is current. */
class EditorJob(
    private val view: ReplyPopupView,
    private val replyAction: ReplyAction?,
    private val text: CharSequence?,
    completion: Continuation<Unit>?,
    label: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (replyAction != null) view.submitReply(text as Editable?)
    }
}
