package app.purchase;

/** A stored value and the command target that supplies values otherwise. */
public final class ActionContext {
    public final Object value;
    public final CommandTarget target;

    public ActionContext(Object value, CommandTarget target) {
        this.value = value;
        this.target = target;
    }
}
