package app.purchase;

/** An editor in a window, with the command target its commands go to (or null). */
public final class EditorPane {
    public final CommandTarget commandTarget;

    public EditorPane(CommandTarget commandTarget) {
        this.commandTarget = commandTarget;
    }

    public CommandTarget getCommandTarget() {
        return commandTarget;
    }
}
