package app.purchase;

import java.util.concurrent.CountDownLatch;

/**
 * A suspended call's continuation. Whoever finishes the awaited step calls resume; a final value
 * (or the failure thrown) goes on to completion. Without a completion it keeps the value it gets.
 */
public class ContinuationImpl2 {
    public final ContinuationImpl2 completion;
    public final CountDownLatch done = new CountDownLatch(1);
    public Object value;

    public ContinuationImpl2(ContinuationImpl2 completion) {
        this.completion = completion;
    }

    public final void resume(Object result) {
        Object o;
        try {
            o = resumeWith(result);
        } catch (Exception e) {
            o = e;
        }
        if (o != SuspendState.COROUTINE_SUSPENDED && completion != null) completion.resume(o);
    }

    public Object resumeWith(Object result) throws Exception {
        return execute(result);
    }

    public Object execute(Object result) throws Exception {
        return invokeSuspend(result);
    }

    public Object invokeSuspend(Object result) {
        value = result;
        done.countDown();
        return result;
    }
}
