/*
 * A CoroutineScope that returns the context it was built with, unchanged, so launches in it and
 * cancelling it act on that context's job.
 */
package app.purchase;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeJob implements CoroutineScope {
    private final CoroutineContext context;

    public ScopeJob(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
