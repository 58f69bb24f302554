package app.purchase;

public final class PlaybackSettings {
    public long durationUs;
    public long startUs;
    public long endUs;
    public float speed;
    public float volume;

    /**
     * Times start at Long.MIN_VALUE + 1 and floats at -Float.MAX_VALUE rather than zero.
     */
    public PlaybackSettings() {
        durationUs = -9223372036854775807L;
        startUs = -9223372036854775807L;
        endUs = -9223372036854775807L;
        speed = -3.4028235E38f;
        volume = -3.4028235E38f;
    }

    // Leaves every field at zero.
    public PlaybackSettings(int i) {}
}
