/*
 * Exercises coroutine-based helpers by running suspending calls on a blocking coroutine. run()
 * bridges each Java lambda to a Continuation, and collect() wraps an upstream flow in an
 * OperatorFlow of a given kind and gathers what reaches the collector. The cases cover
 * SignalBroadcaster fan-out, replay and clearing, operator kinds, first-value cancellation, clock
 * stamps, saved-state loading and DelegatingHandle.
 */
package app.purchase;

import static org.junit.Assert.*;

import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.*;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.*;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowsTest {
    @SuppressWarnings("unchecked")
    static void run(Function1<Continuation<Object>, Object> call) throws Exception {
        // runBlocking with an empty context keeps the calling thread until the suspend call
        // finishes, and the Continuation cast is unchecked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> call.invoke((Continuation<Object>) c));
    }

    static List<Object> collect(Flow<?> up, int kind) throws Exception {
        List<Object> out = new ArrayList<>();
        // ArrayList.add returns true, so the collector returns Unit for every value.
        run(c -> new OperatorFlow((Flow<Object>) up, kind).collect((v, c2) -> out.add(v) ? Unit.INSTANCE : null, c));
        return out;
    }

    @Test
    public void broadcasterPassesOnReplaysAndClears() throws Exception {
        // The unconfined dispatcher runs started work in the caller's thread, so the asserts can
        // read results as soon as run returns.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        SignalBroadcaster root = new SignalBroadcaster(scope), a = new SignalBroadcaster(scope), b = new SignalBroadcaster(scope);
        SignalBroadcaster chained = new SignalBroadcaster(scope), late = new SignalBroadcaster(scope);
        // a is linked to chained before root knows about a, and the payload still reaches chained
        // through a.
        a.addListener(chained);
        root.addListener(a);
        root.addListener(b);
        Payload p = new Payload();
        run(c -> root.emit(new ContextHolder2(), p, c));
        assertSame(p, b.getCurrent().getPayload());
        assertSame(p, chained.getCurrent().getPayload());
        // A listener added after an emit receives the current payload at once.
        root.addListener(late);
        assertSame(p, late.getCurrent().getPayload());
        // Collecting on root clears the current payload on root and on every listener below it,
        // the late one included.
        run(c -> root.collect(new ContextHolder2(), c));
        assertNull(root.getCurrent());
        assertNull(chained.getCurrent());
        assertNull(late.getCurrent());
        // a listener that adds another while the broadcaster goes through its listeners
        SignalBroadcaster joiner = new SignalBroadcaster(scope);
        root.addListener(new SignalSource() {
            public Object emit(ContextHolder2 context, Payload payload, Continuation<? super Unit> c) {
                // This listener adds joiner while root is still delivering, and joiner still ends
                // up with the new payload.
                root.addListener(joiner);
                return Unit.INSTANCE;
            }

            public Object collect(ContextHolder2 context, Continuation<? super Unit> c) {
                return Unit.INSTANCE;
            }
        });
        Payload next = new Payload();
        run(c -> root.emit(new ContextHolder2(), next, c));
        assertSame(next, joiner.getCurrent().getPayload());
    }

    @Test
    public void operatorKinds() throws Exception {
        // Kind 0 drops consecutive repeats, so 1,1,2,2,1 becomes 1,2,1. Kind 2 drops nulls, and
        // kind 3 passes every value including null.
        assertEquals(List.of(1, 2, 1), collect(FlowKt.flowOf(1, 1, 2, 2, 1), 0));
        assertEquals(List.of(1, 2), collect(FlowKt.flowOf(1, null, 2), 2));
        assertEquals(Arrays.asList(1, null, 2), collect(FlowKt.flowOf(1, null, 2), 3));
    }

    @Test
    public void firstValueStopsUpstream() throws Exception {
        List<Object> seen = new ArrayList<>();
        Flow<Object> up = (col, c) -> {
            try {
                col.emit(1, c);
                col.emit(2, c);
            } catch (AbortFlowException e) {
                seen.add(e);
                throw e;
            }
            return Unit.INSTANCE;
        };
        // Kind 1 keeps the first value and then aborts upstream: the upstream sees a single
        // AbortFlowException, rethrows it, and collect still ends normally with [1].
        assertEquals(List.of(1), collect(up, 1));
        assertEquals(1, seen.size());
        // an abort owned by someone else keeps going
        assertThrows(AbortFlowException.class, () -> run(c -> new OperatorFlow(up, 1).collect((v, c2) -> {
            throw new AbortFlowException(new Object());
        }, c)));
    }

    @Test
    public void stampsEachKeyWithTheClock() throws Exception {
        TimeValueSink sink = new TimeValueSink();
        EntryKey a = new EntryKey(), b = new EntryKey();
        ClockSource clock = new ClockSource();
        long start = System.currentTimeMillis();
        // Each CollectLambda records the clock's current time under its key, and the 5 ms sleep
        // makes b's stamp strictly later than a's.
        run(c -> new CollectLambda(sink, a, clock, 0).invoke(c));
        Thread.sleep(5);
        run(c -> new CollectLambda(sink, b, clock, 1).invoke(c));
        long ta = sink.getTimes().get(a).getTime();
        assertTrue(start <= ta && ta < sink.getTimes().get(b).getTime());
    }

    @Test
    public void loadsSavedStateOnlyIntoAnEmptyFlow() throws Exception {
        // With no prior value, the flow is filled with one SavedState per entry, in order.
        Source empty = new Source(null, List.of("a", "b"));
        run(c -> LoadSavedFlowKt.loadSavedFlow(empty, c));
        assertEquals("b", ((SavedState) ((List<?>) empty.flow.getValue()).get(1)).getEntry());
        Source filled = new Source(null, List.of("a"));
        filled.flow.setValue("kept");
        // A flow that already holds a value keeps it after loading.
        run(c -> LoadSavedFlowKt.loadSavedFlow(filled, c));
        assertEquals("kept", filled.flow.getValue());
    }

    @Test
    public void handleFollowsTheSourceTargetAndAcceptsOnlyObservers() {
        Source source = new Source(new Target(), List.of());
        DelegatingHandle handle = new DelegatingHandle(source);
        TargetObserver next = new TargetObserver();
        // The handle reads source.target on each call, so replacing the target is reflected at
        // once, including in hashCode.
        source.target = next;
        assertSame(next, handle.getSource());
        assertEquals(next.hashCode(), handle.hashCode());
        // Two handles over the same source aren't equal.
        assertNotEquals(handle, new DelegatingHandle(source));
        handle.accept(next);
        // accept casts its argument to TargetObserver, so any other target throws
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> handle.accept(new Target()));
    }
}
