/*
 * Checks the service wiring of LauncherApplication under Robolectric. Covered here are the
 * registry that start publishes in ServiceHolder.disposable and its teardown in onTerminate,
 * trim-memory callbacks, the image loader's component registry, action registration on a binding,
 * and dispatch into an execution frame. Registry entries are found with keys of the form type
 * name, "::", then the scope's string form, which key() rebuilds so that single bindings can be
 * checked.
 */
package app.purchase;

import static org.junit.Assert.*;

import android.media.AudioManager;

import dralalio.launcher.core.LauncherApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {
    private final LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();

    /**
     * Mirrors how the registry indexes holders, so a lookup here hits the same entry that
     * registration created.
     */
    private static String key(Class<?> type, Object scope) {
        return TypeNames.nameOf(ComponentLookup2.lookup(type)) + "::" + scope;
    }

    @Test
    public void startRegistersBillingServicesAndTerminateDisposesOnce() {
        ServiceRegistry registry = (ServiceRegistry) ServiceHolder.disposable;
        HashSet<Class<?>> types = new HashSet<>();
        for (ProviderHolder holder : registry.holders.values()) {
            types.add(holder.binding.type.type);
        }
        // 32 holders but 29 distinct implementation types, so some types are bound under more than
        // one key.
        assertEquals(29, types.size());
        assertEquals(32, registry.holders.size());
        // Each of these three lookups pairs a contract type and a scope with the concrete class
        // the registry resolves it to.
        assertSame(EntitlementSync.class, registry.holders.get(key(EventRegistry.class, new SectionKey(24))).binding.type.type);
        assertSame(RewardsRefresher.class, registry.holders.get(key(RewardCache.class, ReflectedTypeMember.delimiter)).binding.type.type);
        assertSame(UnlockManager.class, registry.holders.get(key(UnlockCache.class, ReflectedTypeMember.delimiter)).binding.type.type);

        // The first terminate empties the holders and clears ServiceHolder.disposable. A second
        // terminate, with nothing left to dispose, must not fail and leaves the field null.
        app.onTerminate();
        assertTrue(registry.holders.isEmpty());
        assertNull(ServiceHolder.disposable);
        app.onTerminate();
        assertNull(ServiceHolder.disposable);
    }

    @Test
    public void trimNotifiesListenersLastToFirstOnlyForHighLevels() {
        List<String> calls = new ArrayList<>();
        app.callbacksHolder.registry.callbacks.add(() -> calls.add("a"));
        app.callbacksHolder.registry.callbacks.add(() -> calls.add("b"));
        // Levels 60 and 20 each notify the callbacks, walking them from last to first (b then a),
        // while level 10 notifies nobody, giving b, a, b, a.
        app.onTrimMemory(60);
        app.onTrimMemory(20);
        app.onTrimMemory(10);
        assertEquals(List.of("b", "a", "b", "a"), calls);
    }

    @Test
    public void imageLoaderHoldsOnlyTheFetcherInItsSlot() {
        ComponentRegistry registry = app.newImageLoader(app).componentRegistry;
        // Every component slot except fetchers is empty.
        assertTrue(registry.singletons.isEmpty() && registry.factories.isEmpty()
                && registry.mappers.isEmpty() && registry.decoders.isEmpty());
        // The first fetcher entry is keyed by Fetchable, and the list rejects additions with
        // UnsupportedOperationException.
        assertSame(Fetchable.class, ((ComponentEntry) registry.fetchers.get(0)).key.type);
        assertThrows(UnsupportedOperationException.class, () -> registry.fetchers.add(null));
    }

    @Test
    public void actionsAppendInOrderAndIndexTheBinding() {
        ServiceBinding binding = new ServiceBinding(ComponentLookup2.lookup(PurchaseDao.class), null, new ModuleKey(1), 1);
        // Keeps the list reference taken before registration. That list is still empty afterwards
        // while binding.actions has two entries, so registration replaces the list instead of
        // adding to it.
        List<ComponentHandle> before = binding.actions;
        ServiceRegistry registry = new ServiceRegistry();
        ProviderHolder holder = MessageBuilder.wrap(binding, registry);
        ModuleRegistry.register(new ModuleBinding(registry, holder), input -> new DialogActionHandler(12).invoke(input));
        assertTrue(before.isEmpty());
        assertSame(PairedActionType.class, binding.actions.get(0).type);
        assertSame(ActionTypeN.class, binding.actions.get(1).type);
        // Registration also indexes the holder under ActionTypeN, scoped by the binding's
        // ModuleKey(1).
        assertSame(holder, registry.holders.get(key(ActionTypeN.class, new ModuleKey(1))));
    }

    @Test
    public void dispatchCreatesTheRegisteredHandlersObjectWhenEnabled() {
        ModuleRegistry module = new ModuleRegistry();
        ExecutionFrame frame = new ExecutionFrame();
        CallbackHandler audio = new AudioServiceFactory(new ContextHolder(app), 1);
        // Of the three dispatches, only the first, which is enabled and carries the audio handler,
        // leaves a value in the frame; frame.flags is 3 after all three.
        new DispatchAction("play", module, true, audio, 4, 0).apply(frame, 0);
        new DispatchAction("play", module, true, null, 4, 1).apply(frame, 0);
        new DispatchAction("play", module, false, null, 2, 1).apply(frame, 0);
        assertEquals(1, frame.values.size());
        // The stored helper holds the application context passed in through ContextHolder.
        assertSame(app, ((AudioHelper) frame.values.get(0)).context);
        assertEquals(3, frame.flags);
        // A null second argument to apply throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new DispatchAction("play", module, true, null, 0, 1).apply(frame, null));
    }

    @Test
    public void audioFactoryKinds() {
        ContextHolder holder = new ContextHolder(app);
        // Kind 0 hands back the system AudioManager, while kind 1 builds a new helper on each
        // create call.
        assertTrue(new AudioServiceFactory(holder, 0).create() instanceof AudioManager);
        AudioServiceFactory helpers = new AudioServiceFactory(holder, 1);
        assertNotSame(helpers.create(), helpers.create());
        // UnitFunction ignores both arguments and returns the EmptyResult.EMPTY singleton.
        assertSame(EmptyResult.EMPTY, UnitFunction.INSTANCE.invoke(null, null));
    }
}
