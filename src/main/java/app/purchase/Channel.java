/*
 * receive takes the oldest queued item or parks the continuation, and send resumes a parked
 * continuation or queues the item. Only one waiter is held at a time.
 */
package app.purchase;

import java.util.ArrayDeque;

/** Hands items from a producer to one waiting continuation, in order; CLOSED ends the stream. */
public final class Channel {
    public static final Object CLOSED = new Object();
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    private ContinuationImpl2 waiter;

    public void receive(ContinuationImpl2 cont) {
        Object item;
        synchronized (this) {
            item = items.poll();
            if (item == null) {
                waiter = cont;
                return;
            }
        }
        // The continuation is resumed outside the lock, so its code never runs while holding the
        // channel's monitor.
        cont.resume(item);
    }

    public void send(Object item) {
        ContinuationImpl2 w;
        synchronized (this) {
            w = waiter;
            waiter = null;
            if (w == null) {
                // ArrayDeque rejects null, so sending null with nobody waiting throws
                // NullPointerException.
                items.add(item);
                return;
            }
        }
        w.resume(item);
    }

    public void close() {
        send(CLOSED);
    }
}
