package app.purchase;

/** A dialog's progress state: step progress of max, with an optional message. */
public final class ViewState {
    public final int max;
    public final int progress;
    public final CharSequence message;

    public ViewState(int max, int progress, CharSequence message) {
        this.max = max;
        this.progress = progress;
        this.message = message;
    }
}
