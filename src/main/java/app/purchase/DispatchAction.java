/*
 * Packages fixed arguments as a two-argument callable that forwards them to DispatchTable,
 * registering when kind is 0 and dispatching otherwise. Both branches cast the first argument to
 * an execution frame, require an Integer second argument, and return the shared empty result.
 */
package app.purchase;

public final class DispatchAction implements BiCallable {
    // Selects the target: 0 registers, any other value dispatches.
    public final int kind;
    public final String name;
    public final boolean enabled;
    public final CallbackHandler callbackHandler;
    public final int changedFlags;
    public final ModuleRegistry moduleRegistry;

    public DispatchAction(String name, ModuleRegistry moduleRegistry, boolean enabled, CallbackHandler callbackHandler, int changedFlags, int kind) {
        this.kind = kind;
        this.name = name;
        this.moduleRegistry = moduleRegistry;
        this.enabled = enabled;
        this.callbackHandler = callbackHandler;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ExecutionFrame executionFrame = (ExecutionFrame) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is always set before wrapping, so changedFlags 4 becomes 5 and 5 stays 5.
                int wrap = ValueWrapper.wrap(this.changedFlags | 1);
                DispatchTable.register(this.name, this.moduleRegistry, this.enabled, this.callbackHandler, executionFrame, wrap);
                return EmptyResult.EMPTY;
            default:
                ExecutionFrame frame = (ExecutionFrame) obj;
                ((Integer) obj2).getClass();
                int flags = ValueWrapper.wrap(this.changedFlags | 1);
                DispatchTable.dispatch(this.name, this.moduleRegistry, this.enabled, this.callbackHandler, frame, flags);
                return EmptyResult.EMPTY;
        }
    }
}
