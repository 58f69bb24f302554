package app.purchase;

/** The reply of a generation session so far. */
public final class SessionState {
    public final StringBuilder text = new StringBuilder();
}
