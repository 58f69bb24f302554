/*
 * Holds the resume state for a suspended ThemeSharer.share call, stores the resumed value,
 * re-enters share with itself and wraps any result that is not a suspension.
 */
package app.purchase;

import dralalio.launcher.theming.sharing.ThemeSharer;

public final class ThemeShareContinuation extends ContinuationImpl2 {


    public int label;

    public Object result;

    public final ThemeSharer sharer;

    public ThemeShareContinuation(ThemeSharer sharer, ContinuationImpl2 continuation) {
        super(continuation);
        this.sharer = sharer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;

        // Passes itself so share can read label and result to pick up where it stopped.
        Object o = this.sharer.share(this);

        // The suspension marker is passed back unchanged so the caller stays suspended.
        if (o == SuspendState.COROUTINE_SUSPENDED)
            return o;
        else
        {
            return new SuspendResult(o);
        }
    }
}
