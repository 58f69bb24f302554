package app.purchase;

public enum ActivationMode {
    IMMEDIATE(true), PRESSED(true), FOCUSED(false), DISABLED(false);

    private final boolean immediate;

    ActivationMode(boolean immediate) {
        this.immediate = immediate;
    }

    /** Immediate modes run a command on its own target, not on the focused one. */
    public boolean isImmediate() {
        return immediate;
    }
}
