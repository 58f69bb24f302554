/*
 * Runs AppsChangedTask against a controlled world and checks how apps land in the
 * added-or-modified, hidden, removed and disabled sets. Live apps come from Robolectric's
 * PackageManager and LauncherApps shadows, and cached apps come from rows written straight into
 * the CachedApp table. The stored last-update time of the database is one day before now, and the
 * cached rows for user GONE have no live counterpart.
 */
package app.purchase;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.*;
import android.os.Environment;
import android.os.Process;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppsChangedTaskTest {
    /**
     * DAY is one day in milliseconds, and GONE is a user id that no live activity belongs to.
     */
    private static final long DAY = 24 * 3600 * 1000L, GONE = 99;
    private final long now = System.currentTimeMillis();
    private final Context app = RuntimeEnvironment.getApplication();
    private final GridContext grid = new GridContext(app);
    /**
     * The real user id of this process, as mapped by the grid's user helper, so cached rows for it
     * can match the live activities.
     */
    private final long me = grid.getUser().userIdOf(Process.myUserHandle());

    @Before
    public void setUp() {
        // Live apps updated after this stored time count as modified, while older ones are left
        // out.
        grid.getPrefs().edit().putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", now - DAY).commit();
        // Storage is mounted by default, so apps flagged unavailable can be checked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        live("kept", now - 2 * DAY);
        live("updated", now);
        live("fresh", now);
        // A negative time registers the activity without any PackageInfo, because live() installs
        // a package only when updated is zero or more.
        live("noinfo", -1);
        for (String pkg : new String[] {"kept", "updated", "noinfo", "gone"}) cache(pkg, me, 0, now - DAY);
        // Hidden-flag rows 4 and 2 days old and removed-flag rows 15 and 13 days old bracket the
        // age limits for each flag.
        cache("hideOld", GONE, 0x100, now - 4 * DAY);
        cache("hideNew", GONE, 0x100, now - 2 * DAY);
        cache("removeOld", GONE, 0x200, now - 15 * DAY);
        cache("removeNew", GONE, 0x200, now - 13 * DAY);
        cache("plain", GONE, 0, now);
        // This row carries the unavailable flag 0x2, and whether it counts as disabled depends on
        // the storage state.
        cache("unavailable", GONE, 0x2, now);
    }

    private void live(String pkg, long updated) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.lastUpdateTime = updated;
        // Only non-negative times install a PackageInfo in the PackageManager shadow.
        if (updated >= 0) shadowOf(app.getPackageManager()).installPackage(pi);
        ActivityInfo ai = new ActivityInfo();
        ai.packageName = pkg;
        ai.name = pkg + ".Main";
        // LauncherActivityInfo is built by reflection through its internal constructor, since the
        // shadow needs a real instance to list.
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(LauncherActivityInfoInternal.class,
                        new LauncherActivityInfoInternal(ai, new IncrementalStatesInfo(false, 1, 0), Process.myUserHandle())));
        shadowOf(app.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(), info);
    }

    private void cache(String pkg, long user, int flags, long updated) {
        // Column order is package, activity class, user id, flags, last update time.
        grid.getApps().getDatabase().db.execSQL("INSERT INTO CachedApp VALUES (?, ?, ?, ?, ?)",
                new Object[] {pkg, pkg + ".Main", user, flags, updated});
    }

    private Set<AppKey> keys(long user, String... pkgs) {
        Set<AppKey> keys = new HashSet<>();
        for (String pkg : pkgs) keys.add(new AppKey(new ComponentName(pkg, pkg + ".Main"), user));
        return keys;
    }

    private AppsChanges run() throws Exception {
        // Runs the suspending invoke to completion on the current thread.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> new AppsChangedTask(grid).invoke(c));
    }

    @Test
    public void sortsLiveAndCachedApps() throws Exception {
        AppsChanges changes = run();
        // updated and fresh changed after the stored time and noinfo has no PackageInfo, while
        // kept, updated two days ago, stays out.
        assertEquals(keys(me, "updated", "fresh", "noinfo"), changes.getAddedOrModified());
        // Of the hidden-flag rows only the 4-day-old one is reported, and of the removed-flag rows
        // only the 15-day-old one.
        assertEquals(keys(GONE, "hideOld"), changes.getHidden());
        assertEquals(keys(GONE, "removeOld"), changes.getRemoved());
        // With storage mounted, the unavailable row joins the plain row as disabled and the run
        // counts as a full update.
        assertEquals(keys(GONE, "plain", "unavailable"), changes.getDisabled());
        assertTrue(changes.isFullUpdate());
        assertTrue(ShadowLog.getLogsForTag("Launcher").stream().anyMatch(l -> l.msg.startsWith("CheckAppsChangedTask: upsert=")));
    }

    @Test
    public void leavesUnavailableAppsWhenTheyCannotBeChecked() throws Exception {
        // With storage unmounted, the unavailable app is left alone and the run is no longer a
        // full update.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        AppsChanges changes = run();
        assertEquals(keys(GONE, "plain"), changes.getDisabled());
        assertFalse(changes.isFullUpdate());
    }
}
