package app.purchase

import android.view.inputmethod.InputMethodManager
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.cancel

/** A popup over the home screen: its state, metrics and a scope whose jobs run on the main thread. */
abstract class ReplyBaseView(
    val homeActivity: HomeActivity,
    val model: Any,
    val bubbleBinder: BubbleDataBinder,
) : ReplyHost {
    val componentManager: ComponentManager = homeActivity.navigator.args.manager
    val inputMethodManager = homeActivity.getSystemService(InputMethodManager::class.java)
    val scope = ScopeFactory.create(homeActivity.navigator.args.scopeContext)

    abstract fun updateMaxHeight(metrics: ComponentManager)

    abstract fun onEditorAction(replyAction: ReplyAction?, text: CharSequence?): Boolean

    open fun onClose() {
        scope.cancel()
    }
}
