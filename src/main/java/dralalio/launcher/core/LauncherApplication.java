/*
 * Application entry point that sets up process-wide services and the image loader. onCreate builds
 * a ServiceRegistry, passes it through a FlowDispatcher and publishes it in ServiceHolder under
 * ServiceHolder.LOCK. onTerminate disposes and clears that same slot under the same lock.
 * onTrimMemory forwards trim levels from moderate upward, plus the running-low and
 * running-critical levels, to listeners kept by the ComponentCallbacksHolder that onCreate
 * creates. newImageLoader assembles a component registry holding a single fetcher entry and builds
 * the loader from it.
 */
package dralalio.launcher.core;

import android.app.Application;
import android.content.Context;

import app.purchase.AppLog;
import app.purchase.BitmapCodec;
import app.purchase.ClassKeys;
import app.purchase.ComponentCallbacksHolder;
import app.purchase.ComponentEntry;
import app.purchase.ComponentKey;
import app.purchase.ComponentRegistry;
import app.purchase.Disposable;
import app.purchase.Fetchable;
import app.purchase.FetcherFactory;
import app.purchase.FlowDispatcher;
import app.purchase.ImageLoader;
import app.purchase.ImageLoaderBuilder;
import app.purchase.ImageLoaderFactory;
import app.purchase.ImmutableLists;
import app.purchase.IndexedFactory;
import app.purchase.LauncherCompanion;
import app.purchase.LazyComponent;
import app.purchase.MemoryTrimListener;
import app.purchase.ServiceHolder;
import app.purchase.ServiceRegistry;
import app.purchase.TextConcat;

import java.util.ArrayList;

public final class LauncherApplication extends Application implements ImageLoaderFactory {
    public static final LauncherCompanion Companion = new LauncherCompanion();
    public static boolean isDebugBuild = false;
    public static boolean isInitialized = false;
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * Assigned in onCreate and null before that; onTrimMemory skips listener notification while it
     * is null.
     */
    public ComponentCallbacksHolder callbacksHolder;
    public BitmapCodec bitmapCodec;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppLog.logger.log("onCreateApp");
        ServiceRegistry registry = new ServiceRegistry();
        new FlowDispatcher(10).dispatch(registry);
        // Publishing under the shared lock orders this write with the dispose-and-clear done in
        // onTerminate.
        synchronized (ServiceHolder.LOCK) {
            ServiceHolder.disposable = registry;
        }
        callbacksHolder = new ComponentCallbacksHolder();
        // Registers itself as a memory-trim listener.
        bitmapCodec = new BitmapCodec(this);
    }

    @Override
    public final void onTerminate() {

        super.onTerminate();
        synchronized (ServiceHolder.LOCK) {
            // The published object is read, disposed and the slot cleared in one locked step; when
            // nothing was published the slot is simply set to null again.
            Disposable disposable = ServiceHolder.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            ServiceHolder.disposable = null;
        }

    }

    @Override
    public final void onTrimMemory(int trimLevel) {
        ComponentCallbacksHolder callbacksHolder =
                this.callbacksHolder;
        // Trim events that arrive before onCreate has assigned the holder only reach the
        // superclass call at the end.
        if (callbacksHolder != null) {
            AppLog.logger.log(TextConcat.concat("onTrimMemory (trimLevel=", trimLevel, ")"));
            // Notify listeners from last to first on moderate-or-higher or running-low/critical trim levels.
            if (trimLevel >= TRIM_MEMORY_MODERATE || trimLevel == TRIM_MEMORY_RUNNING_LOW
                    || trimLevel == TRIM_MEMORY_RUNNING_CRITICAL) {
                ArrayList callbacks = callbacksHolder.registry.callbacks;
                if (!callbacks.isEmpty()) {
                    // The loop condition compares i before decrementing it, so with three
                    // listeners the calls go to indices 2, 1 and 0 and the loop then stops.
                    int i = callbacks.size() - 1;
                    if (i >= 0) {
                        do {
                            ((MemoryTrimListener) callbacks.get(i)).onTrimMemory();
                        } while (i-- != 0);
                    }
                }
            }
        }
        // The superclass receives every trim level after any listeners have run.
        super.onTrimMemory(trimLevel);
    }

    @Override
    public final ImageLoader newImageLoader(Context context) {
        ImageLoaderBuilder builder = new ImageLoaderBuilder(context, 5);
        ArrayList singletons = new ArrayList();
        ArrayList factories = new ArrayList();
        ArrayList mappers = new ArrayList();
        ArrayList fetchers = new ArrayList();
        // Like singletons, factories and mappers, it stays empty here.
        ArrayList decoders = new ArrayList();

        IndexedFactory factory17 = new IndexedFactory(17);
        IndexedFactory factory18 = new IndexedFactory(18);
        // The fetcher factory pairs a LazyComponent wrapping factory17 with factory18; it is
        // stored under the key for Fetchable.
        FetcherFactory fetcherFactory = new FetcherFactory(new LazyComponent(5, factory17), factory18, 4);
        ComponentKey fetchableKey = ClassKeys.keyOf(Fetchable.class);
        fetchers.add(new ComponentEntry(7, fetcherFactory, fetchableKey));

        // Each list is copied through ImmutableLists.copyOf before it reaches ComponentRegistry;
        // only fetchers has an entry, so the registry gets one fetcher and four empty lists.
        builder.componentRegistry = new ComponentRegistry(ImmutableLists.copyOf(singletons),
                ImmutableLists.copyOf(factories),
                ImmutableLists.copyOf(mappers),
                ImmutableLists.copyOf(fetchers),
                ImmutableLists.copyOf(decoders));
        return builder.build();
    }
}
