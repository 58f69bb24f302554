package app.purchase;

public final class SuspendState {
    /** Returned by a call that has suspended and will report through its continuation. */
    public static final Object COROUTINE_SUSPENDED = new Object();
}
