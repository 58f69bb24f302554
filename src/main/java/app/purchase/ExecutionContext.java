package app.purchase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs the asynchronous steps of the suspended calls. */
public final class ExecutionContext {
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
}
