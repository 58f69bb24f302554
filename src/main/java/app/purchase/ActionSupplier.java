/*
 * Supplies a value chosen by kind: kind 0 returns the context's stored value, and any other kind
 * runs a command when the context's toggle target is checked. The command runs on the source
 * itself for immediate modes, otherwise on the focused pane's target with the source's origin.
 */
package app.purchase;

public final class ActionSupplier implements Supplier {
    public final int kind;
    public final ActionContext context;

    public ActionSupplier(ActionContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        // Stays null, and is returned as null, unless a command runs.
        CommandResult result = null;
        switch (kind) {
            case 0:
                return context.value;
            default:
                CommandTarget source = context.target;
                if (((ToggleTarget) source).state.checked) {
                    ActivationMode mode = source.getActivationMode();
                    // Ordinals 0 to 2 run a command; higher ordinals fall to the check below.
                    int ordinal = mode.ordinal();
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                        // the fourth mode does nothing; any other one is unexpected
                        if (ordinal != 3)
                            UnexpectedBranch.get();
                    } else if (mode.isImmediate())
                        result = source.run(null);
                    else {
                        // run the command on whatever target owns the focus in the source's window
                        EditorPane pane = (EditorPane) Targets.windowOf(source).getFocusOwner();
                        // Without a focus owner or a pane target, the result stays null.
                        CommandTarget target = pane == null ? null : pane.getCommandTarget();
                        if (target != null)
                            result = target.run(Targets.originOf(source));
                    }
                }
                return result;
        }
    }
}
