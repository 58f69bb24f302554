package app.purchase;

import java.util.function.Function;

/** Runs its command from an origin; sits in a window and has an origin of its own. */
public class CommandTarget {
    public final ActivationMode mode;
    public final Function<Object, Object> command;
    public Targets.Window window;
    public Object origin;

    public CommandTarget(ActivationMode mode, Function<Object, Object> command) {
        this.mode = mode;
        this.command = command;
    }

    public ActivationMode getActivationMode() {
        return mode;
    }

    public CommandResult run(Object origin) {
        return new CommandResult(command.apply(origin));
    }
}
