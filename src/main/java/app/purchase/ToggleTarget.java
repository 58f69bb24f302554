package app.purchase;

import java.util.function.Function;

/** A command target that is checked or not. */
public final class ToggleTarget extends CommandTarget {
    public final State state = new State();

    public ToggleTarget(ActivationMode mode, Function<Object, Object> command) {
        super(mode, command);
    }

    public static final class State {
        public boolean checked;
    }
}
