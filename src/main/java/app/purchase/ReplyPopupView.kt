/*
 * Shows a popup list of reply items anchored to a screen point from the ReplyViewState, with a
 * reply text field and an optional widget resize slider. The constructor sizes and aligns the
 * container, registers listeners, observers and the swipe helper, and leaves the root invisible;
 * updatePosition later places it and runs the reveal animation once. Notification changes rebuild
 * the adapter items or hide the popup. bindReplyAction shows or hides the reply field, saving
 * unsent text to draftStore and restoring it later. onClose runs the exit animations and detaches
 * what the constructor attached, then calls super last.
 */
package app.purchase

import android.content.res.ColorStateList
import android.graphics.Point
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogDismissView
import dralalio.launcher.ui.HomeActivity

import com.google.android.material.slider.Slider

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ReplyPopupView(
    activity: HomeActivity,
    state: ReplyViewState,
    val draftStore: DraftStore,
    val popupLayout: PopupLayout,
    bindBubbleData: BubbleDataBinder,
    val interactor: ReplyInteractor,
    val host: ReplyHost,
    val widgetProvider: ReplyWidgetProvider,
) : ReplyBaseView(activity, state, bindBubbleData),
    View.OnLayoutChangeListener,
    TextWatcher, ViewHost {
    companion object {
        /**
         * Consumes every long click without acting; onClose installs it on the header in place of
         * the header's own handler.
         */
        val emptyLongClickListener = View.OnLongClickListener { true }
    }

    val binding = activity.popupBinding
    val rootView = binding.root
    val dismissFrame = binding.dismissFrame
    val popupContainer = binding.popupContainer
    val recyclerView = binding.recyclerView
    val headerText = rootView.findViewById<TextView>(R.id.header_text_view)
    val clearAllView = rootView.findViewById<View>(R.id.clear_all_view)
    val dismissView = rootView.findViewById<DialogDismissView>(R.id.dismiss_view)

    val replyGroup = rootView.findViewById<View>(R.id.reply_group)
    val sendButton = rootView.findViewById<View>(R.id.reply_send_button)
    val sendIcon = rootView.findViewById<AppCompatImageView>(R.id.reply_send_button_icon)
    val replyEditText = binding.replyEditText
    val swipeHelper: SwipeHelper
    /**
     * Set the first time updatePosition runs while attached, so the reveal animation starts only
     * once; later calls only move the container.
     */
    var entryAnimationStarted = false
    /**
     * When true, a position change animates the container to its new top; otherwise it jumps
     * there.
     */
    var animateReposition = false
    val resizeObserver = ReplyObserver(this, 0)
    val replyStateObserver = ReplyObserver(this, 1)
    val replyActionBinder = ReplyActionBinder(state, this)
    /**
     * Stays null unless the resize layout is visible and there is at least one widget; onClose
     * clears its listeners only when it was set.
     */
    var resizeSlider: Slider? = null

    init {
        val adapter = state.adapter
        binding.shownState.update(null, true)
        updateMaxHeight(componentManager)
        val halfWidth = rootView.width / 2
        // Opens toward the side of the anchor: with a root width of 1080 the midpoint is 540, so
        // an anchor at x = 700 gives END and one at x = 300 gives START.
        val horizontalGravity = if (state.point.x > halfWidth) Gravity.END else Gravity.START
        val maxWidth: Int
        val horizontalMargin: Int
        if (state.isMessageHub) {
            maxWidth = Dimens.pixelSize(homeActivity, R.dimen.max_message_hub_width)
            horizontalMargin = Dimens.pixelSize(homeActivity, R.dimen.message_hub_margin_horizontal)
        } else {
            maxWidth = Dimens.pixelSize(homeActivity, R.dimen.max_popup_width)
            horizontalMargin = Dimens.pixelSize(homeActivity, R.dimen.popup_margin_horizontal)
        }
        popupContainer.setMaxWidth(maxWidth)
        // The params are changed and then assigned back so that the new gravity and margins take
        // effect.
        val popupContainerLayoutParams = (popupContainer.layoutParams) as FrameLayout.LayoutParams
        popupContainerLayoutParams.gravity = horizontalGravity or Gravity.TOP
        popupContainerLayoutParams.marginStart = horizontalMargin
        popupContainerLayoutParams.marginEnd = horizontalMargin
        popupContainer.layoutParams = popupContainerLayoutParams
        dismissFrame.notifier.add(this)
        popupContainer.addOnLayoutChangeListener(this)
        (host as PopupHost).popupCallbacks.add(this)
        clearAllView.setOnClickListener(StateClickListener(8, state))
        sendButton.setOnClickListener(ClickListener(this, 1))
        dismissView.setOnClickListener(ClickListener(this, 2))
        state.liveData.observeForever(ObserverAdapter(0, replyStateObserver))
        state.resizeLiveData.observeForever(ObserverAdapter(0, resizeObserver))

        // The resize controls live behind a stub that is only inflated when first needed
        val showWidgetResize = state.showWidgetResize
        var resizeLayout: View? = rootView.findViewById<ViewGroup>(R.id.action_widget_resize_layout)
        // An already inflated layout only has its visibility toggled; when it was never inflated
        // and is not needed, resizeLayout stays null.
        if (resizeLayout != null) {
            resizeLayout.visibility = if (showWidgetResize) View.VISIBLE else View.GONE
        } else if (showWidgetResize) {
            resizeLayout = rootView.findViewById<ViewStub>(R.id.action_widget_resize_stub).inflate() as ViewGroup
        }
        val widgets = state.widgetItem.widgets
        // Keeps one entry per widget, in the same order: the live host view, or null when there is
        // no current host, no view for the id, or only a placeholder view.
        val widgetViews = widgets.map { widget ->
            val widgetHost = (widgetProvider as WidgetHostProvider).currentHost()
            if (widgetHost != null) {
                val hostView = widgetHost.views.get(widget.widgetId)
                if (hostView == null || hostView is PlaceholderWidgetView) null else hostView
            } else {
                null
            }
        }
        // A null result from WidgetResizeSpec.compute is not tolerated here: error throws an
        // IllegalStateException from the constructor.
        if (resizeLayout != null && resizeLayout.visibility == View.VISIBLE && widgets.isNotEmpty()) {
            val slider = resizeLayout.findViewById<Slider>(R.id.action_widget_resize_slider)
            resizeSlider = slider
            val doneButton = resizeLayout.findViewById<View>(R.id.action_widget_resize_done_button)
            val resizeSpec = WidgetResizeSpec.compute(widgetProvider, widgets, widgetViews)
                ?: error("Failed to load widget resize dimensions")
            // The slider spans the spec's min and max and starts at its initial value; each change
            // goes to WidgetResizeListener together with the widget list.
            val range = resizeSpec.bounds.range
            slider.valueFrom = range.min.toFloat()
            slider.valueTo = range.max.toFloat()
            slider.value = resizeSpec.initialValue.toFloat()
            slider.addOnChangeListener(WidgetResizeListener(this, widgets))
            doneButton.setOnClickListener(ClickListener(this, 0))
        }

        recyclerView.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        // The root ends up INVISIBLE, which keeps it in layout, unlike GONE, so the container gets
        // a height for updatePosition while nothing is drawn yet.
        rootView.setVisibility(View.VISIBLE)
        recyclerView.requestLayout()
        rootView.setVisibility(View.INVISIBLE)
        recyclerView.adapter = adapter

        val group = state.interactor
        // The header is the prefix span from the binding followed by the group title.
        val header = SpannableStringBuilder()
        SpanUtils.appendPrefix(header, binding.headerPrefix)
        header.append(group.title)
        headerText.text = header
        if (group.supportsLongClick()) {
            headerText.setOnLongClickListener(HeaderLongClickListener(1, this, group))
        }

        // The swipe callback gets the same adapter the list shows.
        val swipeCallback = SwipeCallback(adapter, bubbleBinder)
        val helper = SwipeHelper(swipeCallback)
        helper.attachTo(recyclerView)
        swipeHelper = helper
        replyEditText.setOnEditorActionListener(EditorActionListener(this))
        val scrollState = ScrollState()
        recyclerView.setOnScrollChangeListener(ScrollListener(this, scrollState))
        ReplyLauncher.launch(scope, null, 0, ReplyJob(this, null, 0), 3)
        // The action binder is registered only when a view owner is found for the container;
        // onClose releases it first.
        val owner = ViewOwners.find(popupContainer)
        val observers = owner?.observers()
        observers?.add(replyActionBinder)
    }

    /**
     * Null or empty text is ignored. Otherwise the text goes to the action currently held in
     * liveData, and the field and the stored draft are cleared even when liveData holds no action.
     */
    fun submitReply(text: Editable?) {
        if (text != null && text.length != 0) {
            val action = (model as ReplyViewState).liveData.value
            action?.submit(homeActivity, text)
            replyEditText.setText("")
            draftStore.draft = null
        }
    }

    override fun onClose() {
        replyActionBinder.release()
        val state = model as ReplyViewState
        val selector = state.liveData
        if (selector.value != null) {
            // Hiding the reply group here goes through bindReplyAction, which saves any unsent
            // text as a draft before the field is cleared.
            bindReplyAction(null)
        }
        // The pivot must be set before scaling so that the popup shrinks toward the anchor point
        // rather than its centre.
        updatePivot()
        val interpolator = Interpolators.exit
        // Both exit animations run for 250 ms with the same interpolator; each end action is a
        // separate PopupRunnable.
        popupContainer.animate().scaleX(0.2f).scaleY(0.2f).setDuration(250L)
            .setInterpolator(interpolator)
            .withEndAction(PopupRunnable(this, 2))
            .start()
        dismissFrame.animate().alpha(0f).setDuration(250L)
            .setInterpolator(interpolator)
            .withEndAction(PopupRunnable(this, 1))
            .start()
        clearAllView.setOnClickListener(null)
        sendButton.setOnClickListener(null)
        dismissView.setOnClickListener(null)
        headerText.apply {
            // The header's handler is swapped for the one that consumes and does nothing, and long
            // clicks are then turned off.
            if (isLongClickable) {
                setOnLongClickListener(emptyLongClickListener)
                isLongClickable = false
            }
        }
        popupContainer.removeOnLayoutChangeListener(this)
        dismissFrame.notifier.remove(this)
        replyEditText.setOnEditorActionListener(null)
        state.resizeLiveData.removeObserver(ObserverAdapter(0, resizeObserver))
        selector.removeObserver(ObserverAdapter(0, replyStateObserver))
        (host as PopupHost).popupCallbacks.remove(this)
        recyclerView.setOnScrollChangeListener(null)
        resizeSlider?.clearOnChangeListeners()
        // The superclass close runs only after every listener and observer this class added has
        // been detached.
        super.onClose()
    }

    /**
     * The pivot is the anchor relative to the container's on-screen origin: an anchor at (900,
     * 600) with the container at (500, 400) gives a pivot of (400, 200).
     */
    fun updatePivot() {
        val pt = (model as ReplyViewState).point
        val loc = IntArray(2)
        popupContainer.getLocationOnScreen(loc)
        val layoutPoint = Point(loc[0], loc[1])
        popupContainer.pivotX = (pt.x - layoutPoint.x).toFloat()
        popupContainer.pivotY = (pt.y - layoutPoint.y).toFloat()
    }

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    /**
     * Enabled uses the thin primary colour and disabled the secondary on-background colour; the
     * icon tint and the clickable state always change together.
     */
    fun setSendEnabled(enabled: Boolean) {
        val context = replyEditText.context
        val color = if (enabled) {
            ThemeConfig.resolveColor(context, R.attr.primaryColorThin, null, 6)
        } else {
            ThemeConfig.resolveColor(context, R.attr.onBackgroundSecondaryColor, null, 6)
        }
        sendIcon.imageTintList = ColorStateList.valueOf(color)
        sendButton.isEnabled = enabled
    }

    fun bindReplyAction(replyAction: ReplyAction?) {
        // Returns early when the group's visibility already matches, for example when it is
        // visible and an action is passed, so repeated calls don't reset the field or save a draft
        // twice.
        if ((replyGroup.visibility == View.VISIBLE) == (replyAction != null)) {
            return
        }
        replyGroup.visibility = if (replyAction != null) View.VISIBLE else View.GONE
        var text = ""
        val imm = inputMethodManager
        val editText = replyEditText

        if (replyAction == null) {
            // Hide path: the keyboard is closed, and non-empty text is stored with the group owner
            // and the current time before the field is cleared.
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
            val selector = model as ReplyViewState
            val draft = EditTextUtils.textOf(editText)
            // Keep unsent text so it can be restored when the reply field is shown again
            if (!draft.isNullOrEmpty()) {
                val owner = selector.interactor.owner
                val timeNow = System.currentTimeMillis()
                draftStore.draft = DraftEntry().apply {
                    this.owner = owner
                    this.time = timeNow
                    this.text = draft
                }
            }
            editText.setText("")
            // The watcher is removed after the field is cleared, so clearing it still disables the
            // send button through onTextChanged.
            editText.removeTextChangedListener(this)
            return
        }
        // Show path: the stored draft text, if any, is restored, and the action title becomes the
        // hint.
        val notificationAction = replyAction.action
        val entry = draftStore.draft
        if (entry != null) {
            text = entry.text as String
        }
        editText.setText(text)
        editText.hint = notificationAction.title
        setSendEnabled(text.isNotEmpty())
        val selector = model as ReplyViewState
        // Focus and the soft keyboard are requested only when liveData holds an action and the
        // state allows focus; the cursor is then moved to the end of the restored text.
        if (selector.liveData.value != null && selector.canFocus) {
            editText.visibility = View.VISIBLE
            editText.requestFocus()
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            editText.setSelection(editText.text.length)
        }
        // The watcher is added after setText, so restoring text does not fire it; the send state
        // was already set directly above.
        editText.addTextChangedListener(this)
    }

    override fun onNotificationChanged(
        key: ReplyQueue,
        item: ReplyItem,
        isUpdate: Boolean,
    ) {
        val state = model as ReplyViewState
        val adapter = state.adapter
        val activeInteractor = state.activeInteractor
        // A job is relaunched when the change belongs to the active group's owner or the active
        // group is hidden.
        if (key == activeInteractor.owner || GroupStates.isHidden(activeInteractor)) {
            ReplyLauncher.launch(scope, null, 0, ReplyJob(this, null, 1), 3)
        }
        val groups = state.groups
        // Only changes whose key owns one of the shown groups touch the list. The popup is hidden
        // rather than updated when the adapter is animating, the rebuilt items contain no
        // attachment and nothing is pending.
        if (groups.any { group -> group.owner == key }) {
            val animating = adapter.isAnimating()
            val items = state.buildItems()
            val hasAttachment = items.any { entry -> entry is ReplyAttachment }
            val shouldHide =
                animating
                        && !hasAttachment
                        && adapter.pending.isEmpty()
            if (shouldHide) {
                state.popupLayout.hide()
                return
            }
            ReplyUpdater.update(adapter, recyclerView, null, items, null, 10)
        }
    }

    override fun onPositionChanged() {
        updatePosition()
    }

    /**
     * Height budget: the screen height minus a vertical margin and the top inset above, and a
     * margin plus the larger of the bottom inset and metrics.size below, clamped to 80 to 500
     * scaled. With scale 2, screen 2000, margin 32, top inset 60 and bottom max(40, 120): 2000 -
     * 92 - 152 = 1756, clamped to 1000.
     */
    override fun updateMaxHeight(metrics: ComponentManager) {
        val screenHeight = metrics.height
        val insetTop = metrics.insets.top
        val context = metrics.context
        val topSpace = Dimens.dimen(context, R.dimen.popup_margin_vertical) + insetTop
        val bubbleBottom = maxOf(metrics.insets.bottom, metrics.size)
        val bottomSpace = Dimens.dimen(context, R.dimen.popup_margin_vertical) + bubbleBottom
        val available = screenHeight - (bottomSpace + topSpace)
        val clampMin = (80.0f * metrics.scale).toInt()
        val clampMax = (500.0f * metrics.scale).toInt()
        popupContainer.setMaxHeight(available.coerceIn(clampMin, clampMax))
    }

    override fun onKey(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean = false

    /**
     * The top is kept between bound1 and bound2 - height. With bound1 = 92, bound2 = 1848, height
     * 600, pointY 1500 and offset 100: targetBelow is 1200, targetNotTooHigh is max(92, min(160,
     * 1500)) = 160 and target is 1200. clampedTarget is max(92, 1248) = 1248, so the top is 1200.
     * With pointY 1800, target 1500 is cut to 1248.
     */
    fun updatePosition() {
        val pt = (model as ReplyViewState).point
        val pointY = pt.y
        val height = popupContainer.height
        val metrics = componentManager
        val anchorTop = metrics.insets.top
        val margin = Dimens.dimen(metrics.context, R.dimen.popup_margin_vertical)
        val bound1 = anchorTop + margin
        val screenH = metrics.height
        val anchorBottom = maxOf(metrics.insets.bottom, metrics.size)
        val bottomSpace = Dimens.dimen(metrics.context, R.dimen.popup_margin_vertical) + anchorBottom
        val bound2 = screenH - bottomSpace
        val targetBelow = pointY - height / 2
        val targetAbove = metrics.insets.top + metrics.offset
        val centeredOnAnchor = minOf(targetAbove, pointY)
        val targetNotTooHigh = maxOf(bound1, centeredOnAnchor)
        val target = maxOf(targetBelow, targetNotTooHigh)
        val bound2Adj = bound2 - height
        val clampedTarget = bound1.coerceAtLeast(bound2Adj)
        val foundTop = (if (target > clampedTarget) clampedTarget else target).toFloat()
        // The first placement while attached sets y directly, then posts a 300 ms reveal from the
        // anchor and applies the bubble controller's prepared action to the root.
        if (!entryAnimationStarted && rootView.isAttachedToWindow) {
            entryAnimationStarted = true
            popupContainer.y = foundTop
            val popupAnim = RevealAnimator.create(
                rootView,
                pt.x,
                pt.y
            )
            popupAnim.duration = 300.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds
            popupAnim.addListener(AnimatorListener(1, this))
            rootView.post(AnimatorStarter(18, popupAnim))
            (bubbleBinder as BubbleController).prepare(1, ViewAction(18))
                .applyTo(rootView)
            return
        }
        // An unchanged top is skipped, so repeated layout passes start no new animation.
        if (foundTop == popupContainer.y) {
            return
        }
        if (animateReposition) {
            popupContainer.animate().setInterpolator(Motion.DEFAULT_INTERPOLATOR)
                .y(foundTop)
                .withEndAction(PopupRunnable(this, 0))
        } else {
            popupContainer.y = foundTop
        }
    }

    override fun onEditorAction(
        replyAction: ReplyAction?,
        text: CharSequence?,
    ): Boolean {
        // The editor action is handled by a launched EditorJob on scope; returning true consumes
        // the event.
        ReplyLauncher.launch(
            scope,
            null,
            0,
            EditorJob(this, replyAction, text, null, 20),
            3
        )
        return true
    }

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Any change to the container's bounds, such as a new height after the list updates,
        // recomputes the clamped top.
        updatePosition()
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // The send button follows whether the field is empty, on every edit.
        val hasText = !s.isNullOrEmpty()
        setSendEnabled(hasText)
    }
}
