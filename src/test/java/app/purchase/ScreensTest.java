/*
 * Drives HomeActivity's screen navigator under Robolectric. The home delegate lists entries;
 * clicking the first opens the purchase delegate with home as its parent, and back returns to
 * home. Tests check the delegate stack, the back button's visibility, which delegate owns the
 * shown items, and listener registration. They also cover the loading row, scrolling to the top
 * and the clip outline modes. The purchase load runs as a job, and its cancellation on back is
 * checked through its message.
 */
package app.purchase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    HomeActivity activity;
    ScreenNavigator nav;
    View back;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        nav = activity.navigator;
        back = activity.findViewById(R.id.home_back);
    }

    @Test
    public void homeShowsItsEntryWithoutBack() {
        assertTrue(nav.current instanceof DefaultLayoutDelegate);
        assertEquals("Get Pro", ((TextView) nav.list.getChildAt(0)).getText().toString());
        // At home, the shown list is the default item list.
        assertEquals(activity.state.defaultItems, activity.state.items.getValue());
        assertEquals(View.GONE, back.getVisibility());
        assertTrue(nav.args.registry.registered.contains(nav.current));
    }

    @Test
    public void openPurchaseAndReturnToParent() {
        BaseLayoutDelegate home = nav.current;
        // The first home row opens the purchase screen.
        nav.list.getChildAt(0).performClick();
        PurchaseLayoutDelegate purchase = (PurchaseLayoutDelegate) nav.current;
        assertSame(home, purchase.parent);
        assertSame(purchase, activity.state.itemsOwner);
        assertFalse(home.visible);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertTrue(nav.args.manager.listeners.contains(purchase));

        // Back detaches the purchase delegate: it leaves the owner and listener lists, and its
        // load job is cancelled.
        back.performClick();
        assertSame(home, nav.current);
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(activity.state.defaultItems, activity.state.items.getValue());
        assertFalse(activity.owner.attached.contains(purchase));
        assertFalse(nav.args.manager.listeners.contains(purchase));
        assertTrue(purchase.load.isCancelled());
        assertEquals("Scope of Ls(st=PURCHASE) cancelled", purchase.load.getCancellationException().getMessage());
        // Home has no parent, so back is not handled there.
        assertFalse(home.handleBack());
    }

    @Test
    public void purchaseRowsReplaceLoadingRow() throws Exception {
        nav.list.getChildAt(0).performClick();
        PurchaseLayoutDelegate purchase = (PurchaseLayoutDelegate) nav.current;
        // Until loading ends, the first shown entry is the loading marker.
        assertSame(ItemType.INSTANCE, nav.shown.get(0));
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper on each pass
        // so that results posted to it are delivered.
        for (int i = 0; i < 500 && !purchase.load.isCompleted(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(purchase.items, nav.shown);
        assertSame(purchase.items, activity.state.items.getValue());
        TextView first = (TextView) nav.list.getChildAt(0);
        assertEquals(activity.getString(R.string.purchase_pro_benefit_themes_access), first.getText().toString());
    }

    @Test
    public void backWithoutParentStepsBack() {
        // A delegate opened directly has no parent; handling back then returns to the default
        // delegate, leaving one stack entry.
        BaseLayoutDelegate other = new BaseLayoutDelegate(nav.args, ScreenState.PURCHASE, new int[0], 0) {};
        nav.open(other);
        assertNull(other.parent);
        assertTrue(other.handleBack());
        assertTrue(nav.current instanceof DefaultLayoutDelegate);
        assertEquals(1, nav.stack.size());
    }

    @Test
    public void loadingRowAnimatesWhileAttached() {
        LoadingItemHolder holder = new LoadingItemHolder(nav.list);
        // The loading animator starts only once its view is attached to the window.
        assertFalse(holder.loadingView.animator.isStarted());
        ((android.view.ViewGroup) back.getParent()).addView(holder.itemView);
        assertTrue(holder.loadingView.animator.isStarted());
    }

    @Test
    public void showingItemsScrollsToTop() {
        // Sixty rows scrolled to position 50 leave the first visible row past 0; showing the same
        // list with the flag true brings it back to the top.
        nav.showItems(Collections.nCopies(60, ScreenState.PURCHASE), false);
        nav.list.scrollToPosition(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        LinearLayoutManager layout = (LinearLayoutManager) nav.list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        nav.showItems(nav.shown, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void outlines() {
        Outline outline = new Outline();
        // Mode 0 gives an empty outline.
        new ClipOutlineProvider(0).getOutline(back, outline);
        assertTrue(outline.isEmpty());

        LoadingItemHolder holder = new LoadingItemHolder(nav.list);
        holder.loadingView.layout(0, 0, 24, 24);
        Outline copy = new Outline();
        // Mode 1 on a 24 by 24 view gives a rect of that size with radius 12, half the side.
        new ClipOutlineProvider(1).getOutline(holder.loadingView, copy);
        Rect rect = new Rect();
        assertTrue(copy.getRect(rect));
        assertEquals(24, rect.width());
        assertEquals(12f, copy.getRadius(), 0f);
        // Mode 2 casts the view, and the back view fails that cast.
        assertThrows(ClassCastException.class, () -> new ClipOutlineProvider(2).getOutline(back, copy));
    }
}
