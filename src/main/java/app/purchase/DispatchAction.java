package app.purchase;

public final class DispatchAction implements BiCallable {
    // Selects the target: 0 registers, any other value dispatches.
    public final int kind;
    public final String name;
    public final boolean enabled;
    public final CallbackHandler callbackHandler;
    public final int changedFlags;
    public final ModuleRegistry moduleRegistry;

    /**
     * i becomes changedFlags and i2 selects kind, in that order.
     */
    public DispatchAction(String str, ModuleRegistry moduleRegistry, boolean z, CallbackHandler callbackHandler, int i, int i2) {
        this.kind = i2;
        this.name = str;
        this.moduleRegistry = moduleRegistry;
        this.enabled = z;
        this.callbackHandler = callbackHandler;
        this.changedFlags = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument must be an Integer: the cast below throws ClassCastException
                // for any other type and NullPointerException for null. Its value is never used.
                ExecutionFrame executionFrame = (ExecutionFrame) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is always set before wrapping. For example, changedFlags 4 is passed as 5.
                int wrap = ValueWrapper.wrap(this.changedFlags | 1);
                String str = this.name;
                DispatchTable.register(str, this.moduleRegistry, this.enabled, this.callbackHandler, executionFrame, wrap);
                return EmptyResult.EMPTY;
            default:
                ExecutionFrame executionFrame2 = (ExecutionFrame) obj;
                ((Integer) obj2).getClass();
                int wrap2 = ValueWrapper.wrap(this.changedFlags | 1);
                DispatchTable.dispatch(this.name, this.moduleRegistry, this.enabled, this.callbackHandler, executionFrame2, wrap2);
                return EmptyResult.EMPTY;
        }
    }
}
