/*
 * Sends typed reply text back through a notification's action.
 */
package app.purchase

import android.app.Notification
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** A notification's reply action. */
class ReplyAction(val action: Notification.Action) {
    fun submit(context: Context, text: CharSequence) {
        val results = Bundle()
        // Every remote input receives the same text under its own result key.
        action.remoteInputs.forEach { results.putCharSequence(it.resultKey, text) }
        val intent = Intent()
        RemoteInput.addResultsToIntent(action.remoteInputs, intent, results)
        // PendingIntent.send throws CanceledException if the action's intent has been cancelled.
        action.actionIntent.send(context, 0, intent)
    }
}
