/*
 * Cancels the job in a scope's context with the given cause; kotlinx throws IllegalStateException
 * if that context holds no job.
 */
package app.purchase;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScopeKt;

public final class Scopes {
    public static void cancel(ScopeJob scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}
