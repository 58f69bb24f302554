/*
 * Forwards the keyboard's editor action to the popup, with the reply state's current live value
 * and the field's text. The popup's boolean answer tells Android whether the action was consumed.
 */
package app.purchase

import android.view.KeyEvent
import android.widget.TextView

/** The keyboard's send action sends the reply. */
class EditorActionListener(private val view: ReplyPopupView) : TextView.OnEditorActionListener {
    /**
     * The popup's model must be a ReplyViewState, or this cast throws.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?) =
        view.onEditorAction((view.model as ReplyViewState).liveData.value, v.text)
}
