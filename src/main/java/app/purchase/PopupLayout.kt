package app.purchase

import dralalio.launcher.ui.HomeActivity

/** The program's popup controller: shows one reply popup at a time over the home screen. */
class PopupLayout(private val activity: HomeActivity) {
    val draftStore = DraftStore()
    val host = PopupHost()
    val widgets = WidgetHostProvider(activity)
    val binder = BubbleController(widgets)
    var view: ReplyPopupView? = null

    fun show(state: ReplyViewState) {
        hide()
        // Cancelled, the last popup's exit leaves the shared views alone; they start full size and shown.
        val binding = activity.popupBinding
        binding.popupContainer.animate().cancel()
        binding.dismissFrame.animate().cancel()
        binding.popupContainer.scaleX = 1f
        binding.popupContainer.scaleY = 1f
        binding.dismissFrame.alpha = 1f
        view = ReplyPopupView(activity, state, draftStore, this, binder, state.interactor, host, widgets)
    }

    fun hide() {
        view?.onClose()
        // The list outlives the popup: its swipe helper lets go so the next popup's takes the swipes.
        view?.swipeHelper?.attachToRecyclerView(null)
        view = null
    }
}
