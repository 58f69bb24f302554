package app.purchase;

/** Preference values to apply: keys[i] gets values[i]. */
public final class SuspendSnapshot {
    public final String[] keys;
    public final String[] values;

    public SuspendSnapshot(String[] keys, String[] values) {
        this.keys = keys;
        this.values = values;
    }
}
