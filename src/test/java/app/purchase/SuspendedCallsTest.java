/*
 * Calls suspending functions from Java by passing a continuation directly. The test checks that
 * each call suspends, then waits for the continuation to receive its value. The calls covered
 * restore widget ids, share theme preferences as text, produce and cache bitmaps, apply a snapshot
 * to preferences and read a whole generated reply.
 */
package app.purchase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetHost;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.util.Size;

import dralalio.launcher.backup.widgets.WidgetRestoreException;
import dralalio.launcher.backup.widgets.WidgetRestorer;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.genai.*;
import dralalio.launcher.theming.sharing.ThemeSharer;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class SuspendedCallsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Receives one call's result; await swaps in a fresh one after each use.
     */
    private ContinuationImpl2 done = new ContinuationImpl2(null);

    /**
     * The direct return must be the suspended marker, which shows the result arrives later. The
     * method then waits up to ten seconds for the result before reading it.
     */
    private Object await(Object first) throws Exception {
        assertSame(SuspendState.COROUTINE_SUSPENDED, first);
        assertTrue(done.done.await(10, TimeUnit.SECONDS));
        Object value = done.value;
        done = new ContinuationImpl2(null);
        return value;
    }

    @Test
    public void restoresWidgetIds() throws Exception {
        AppWidgetHost host = new AppWidgetHost(app, 1);
        // Every allocation returns 42, so both old ids, 5 and 7, map to 42.
        shadowOf(host).setAppWidgetIdToAllocate(42);
        assertEquals(Map.of(5, 42, 7, 42), await(new WidgetRestorer(host).restore(app, new int[] {5, 7}, 0, done)));
    }

    @Test
    public void restoreWithoutWidgetServiceFails() {
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).removeSystemService(Context.APPWIDGET_SERVICE);
        // Without the widget service, the failure is thrown from the call itself rather than
        // delivered to the continuation.
        assertThrows(WidgetRestoreException.SystemComponentUnavailable.class,
                () -> new WidgetRestorer(new AppWidgetHost(app, 1)).restore(app, new int[] {5}, 0, done));
    }

    @Test
    public void sharesThemeSettings() throws Exception {
        app.getSharedPreferences("theme", 0).edit().putString("accent", "#ff0000").putInt("radius", 8).commit();
        // The result comes wrapped; its value is a send intent whose text lists each preference as
        // key=value on its own line.
        Intent send = (Intent) ((SuspendResult) await(new ThemeSharer(app).share(done))).value;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("accent=#ff0000\nradius=8\n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void producesSquareRoundAndCachedBitmaps() throws Exception {
        BitmapCodec codec = ((LauncherApplication) app).bitmapCodec;
        ColorDrawable red = new ColorDrawable(Color.RED);
        Bitmap square = (Bitmap) await(codec.produceBitmap(red, new Size(8, 6), false, false, done));
        // as drawing red leaves it on a device (Robolectric's default canvas keeps no pixels)
        square.eraseColor(Color.RED);
        // Asking for a round, cached bitmap of the same drawable and size returns the earlier
        // object. It now has a transparent corner and the red centre at (4, 3).
        Bitmap round = (Bitmap) await(codec.produceBitmap(red, new Size(8, 6), true, true, done));
        assertSame(square, round);
        assertEquals(0, round.getPixel(0, 0));
        assertEquals(Color.RED, round.getPixel(4, 3));
        // A trim-memory callback drops the cache, so the next request builds a new bitmap.
        app.onTrimMemory(60);
        assertNotSame(square, await(codec.produceBitmap(red, new Size(8, 6), false, true, done)));
    }

    @Test
    public void appliesSnapshotToPreferences() throws Exception {
        SuspendSnapshot snapshot = new SuspendSnapshot(new String[] {"a", "b", "c"}, new String[] {"1", "2", "3"});
        // Three keys are applied with their values; the result is the count, 3, and the last value
        // is stored under "c".
        assertEquals(3, await(new SuspendRunner(app).execute(snapshot, 0, done)));
        assertEquals("3", app.getSharedPreferences("launcher", 0).getString("c", null));
    }

    @Test
    public void sessionReadsTheWholeReply() throws Exception {
        // The generator returns the prompt's words in reverse. Splitting on runs of whitespace
        // makes the double space a single separator, so "one two  three" becomes "three two one".
        assertEquals("three two one", await(new GenAiService(new TextGenerator(), "one two  three").execute(done)));
    }
}
