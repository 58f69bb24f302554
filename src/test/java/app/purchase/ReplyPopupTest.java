/*
 * Exercises the notification reply popup that HomeActivity's popup layout hosts, under
 * Robolectric. Each test fills a queue with two items, the second carrying a notification action
 * with a remote input under "text". It then shows a view state anchored at a chosen x and drives
 * clicks, typed text, swipes and notification changes. Assertions check the queue, the adapter,
 * the broadcasts sent and the layout's draft store. Each step that posts work is followed by
 * idling the main looper, so the popup's deferred updates run before anything is checked.
 */
package app.purchase;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class ReplyPopupTest {
    HomeActivity activity;
    PopupLayout layout;
    /**
     * The popup and the tests share this queue, so a row removed through the popup empties this
     * same list.
     */
    ReplyQueue queue = new ReplyQueue();
    /**
     * A group over the queue with a fixed display name, which the header text shows.
     */
    ReplyInteractor group = new ReplyInteractor(queue, "Anna");

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        layout = activity.popupLayout;
        // FLAG_MUTABLE lets remote input results be filled into the broadcast; the intents sent
        // show up later in sent().
        PendingIntent intent = PendingIntent.getBroadcast(activity, 0, new Intent("reply"), PendingIntent.FLAG_MUTABLE);
        ReplyAction action = new ReplyAction(new Notification.Action.Builder(null, "Answer", intent)
                .addRemoteInput(new RemoteInput.Builder("text").build()).build());
        // Only the second item carries the reply action.
        queue.getItems().add(new ReplyItem(queue, "Hi", null));
        queue.getItems().add(new ReplyItem(queue, "Lunch?", action));
    }

    ReplyPopupView open(int x, ReplyAttachment.Widget... widgets) {
        // Shows a new state anchored at (x, 300), with any given widgets attached. getView then
        // returns the newest popup, which is how later tests open several popups over the same
        // queue.
        layout.show(new ReplyViewState(layout, group, new Point(x, 300), List.of(group), new ReplyAttachment(List.of(widgets)), true, false, true));
        // Idling for one second lets posted work and short animations run before the view is
        // returned.
        idle();
        return layout.getView();
    }

    void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    ReplyUpdater adapter(ReplyPopupView view) {
        // The adapter is read from the view's model, so counts reflect what the popup shows, not
        // the queue.
        return ((ReplyViewState) view.getModel()).getAdapter();
    }

    int gravity(ReplyPopupView view) {
        return ((FrameLayout.LayoutParams) view.getPopupContainer().getLayoutParams()).gravity;
    }

    /**
     * Robolectric records every broadcast the application sends, in order, so this list grows over
     * a test.
     */
    List<Intent> sent() {
        return shadowOf(activity.getApplication()).getBroadcastIntents();
    }

    @Test
    public void opensAtAnchorWithGroup() {
        ReplyPopupView view = open(10);
        // An anchor near the left edge aligns the container at start and top; at x = 1000 it
        // aligns at end instead.
        assertEquals(Gravity.START | Gravity.TOP, gravity(view));
        assertEquals("Reply Anna", view.getHeaderText().getText().toString());
        assertEquals(2, adapter(view).getItemCount());
        assertEquals(View.VISIBLE, view.getRootView().getVisibility());
        assertEquals(Gravity.END | Gravity.TOP, gravity(open(1000)));
        // Clear all removes every queued item and closes the popup, so the layout holds no view
        // afterwards.
        layout.getView().getClearAllView().performClick();
        assertTrue(queue.getItems().isEmpty());
        assertNull(layout.getView());
    }

    @Test
    public void sendsReplyAndKeepsDraft() {
        ReplyPopupView view = open(10);
        assertEquals(View.VISIBLE, view.getReplyGroup().getVisibility());
        // With empty text the send button is disabled, and clicking it anyway sends nothing.
        assertFalse(view.getSendButton().isEnabled());
        view.getSendButton().performClick();
        assertTrue(sent().isEmpty());
        view.getReplyEditText().setText("Later");
        // Binding a null action stores the typed text as the draft. Rebinding the current action
        // from the live data restores that text into the field and enables send.
        view.bindReplyAction(null);
        assertEquals("Later", layout.getDraftStore().getDraft().getText());
        view.bindReplyAction(((ReplyViewState) view.getModel()).getLiveData().getValue());
        assertEquals("Later", view.getReplyEditText().getText().toString());
        assertTrue(view.getSendButton().isEnabled());
        // Sending puts the text into the broadcast's remote input results under "text" and clears
        // the draft.
        view.getSendButton().performClick();
        assertEquals("Later", RemoteInput.getResultsFromIntent(sent().get(0)).getCharSequence("text").toString());
        assertNull(layout.getDraftStore().getDraft());
        view.getReplyEditText().setText("Yes");
        // The IME send action also sends; idling lets it run, which gives a second broadcast.
        view.getReplyEditText().onEditorAction(EditorInfo.IME_ACTION_SEND);
        idle();
        assertEquals(2, sent().size());
    }

    @Test
    public void notificationChangesRebuildOrHide() {
        ReplyPopupView view = open(10);
        ReplyQueue other = new ReplyQueue();
        // A change for another queue leaves the two rows alone; a change for the shown queue adds
        // a row, giving 3.
        layout.getHost().onNotificationChanged(other, new ReplyItem(other, "Spam", null), false);
        idle();
        assertEquals(2, adapter(view).getItemCount());
        layout.getHost().onNotificationChanged(queue, new ReplyItem(queue, "Now?", null), false);
        idle();
        assertEquals(3, adapter(view).getItemCount());
        // With an item animator that always reports running, the next change hides the popup
        // rather than adding a row.
        view.getRecyclerView().setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean isRunning() {
                return true;
            }
        });
        layout.getHost().onNotificationChanged(queue, new ReplyItem(queue, "Hello?", null), false);
        assertNull(layout.getView());
    }

    @Test
    public void resizesWidgets() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        // Resize bounds of 100 to 400 for widget id 7; the widget itself starts at 50, below the
        // minimum.
        info.minResizeHeight = 100;
        info.maxResizeHeight = 400;
        shadowOf(AppWidgetManager.getInstance(activity)).putWidgetInfo(7, info);
        ReplyAttachment.Widget widget = new ReplyAttachment.Widget(7, 50);
        open(10, widget);
        Slider slider = activity.findViewById(R.id.action_widget_resize_slider);
        // The slider spans the bounds, and its value is raised from 50 to 100.
        assertEquals(List.of(100f, 400f, 100f), List.of(slider.getValueFrom(), slider.getValueTo(), slider.getValue()));
        // Moving the slider writes straight back to the widget's height.
        slider.setValue(250f);
        assertEquals(250, widget.getHeight());
        activity.findViewById(R.id.action_widget_resize_done_button).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.action_widget_resize_layout).getVisibility());
    }

    @Test
    public void swipeDismissesItem() {
        open(10);
        // The second and third popups share the list with the first one; each swipes its own row.
        for (int row = 1; row >= 0; row--) {
            ReplyPopupView view = open(10);
            RecyclerView list = view.getRecyclerView();
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            float y = item.getTop() + item.getHeight() / 2f;
            long time = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, y, 0));
            for (int step = 1; step <= 10; step++) {
                // Ten moves, 20 ms apart, drag the touch from the left edge to the full width; the
                // up event at 220 ms ends the swipe there.
                list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, step * list.getWidth() / 10f, y, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
            idle();
            // After each swipe the queue and the adapter both shrink to row items: 1, then 0.
            assertEquals(row, queue.getItems().size());
            assertEquals(row, adapter(view).getItemCount());
        }
    }

    @Test
    public void closeSavesDraftAndDetaches() {
        ReplyPopupView view = open(10);
        view.getReplyEditText().setText("Unsent");
        // Hiding with unsent text saves it as the draft, makes the root invisible, clears the
        // shown flag and removes the callbacks and live-data observers.
        layout.hide();
        idle();
        assertEquals("Unsent", layout.getDraftStore().getDraft().getText());
        assertEquals(View.INVISIBLE, view.getRootView().getVisibility());
        assertFalse(activity.popupBinding.shownState.shown);
        assertTrue(layout.getHost().getPopupCallbacks().isEmpty());
        assertFalse(((ReplyViewState) view.getModel()).getLiveData().hasObservers());
        // A popup opened after the hide starts at full scale.
        assertEquals(1f, open(10).getPopupContainer().getScaleX(), 0);
    }
}
