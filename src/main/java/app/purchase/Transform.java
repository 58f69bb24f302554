package app.purchase;

/** One step of a format recipe: applied to the sink it writes into. */
public interface Transform {
    Object apply(Object t);
}
