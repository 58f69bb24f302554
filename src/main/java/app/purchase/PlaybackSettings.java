/*
 * Holds playback duration, start, end, speed and volume; the no-argument constructor sets each
 * long to Long.MIN_VALUE + 1 and each float to -Float.MAX_VALUE.
 */
package app.purchase;

public final class PlaybackSettings {
    public long durationUs;
    public long startUs;
    public long endUs;
    public float speed;
    public float volume;

    public PlaybackSettings() {
        durationUs = Long.MIN_VALUE + 1;
        startUs = Long.MIN_VALUE + 1;
        endUs = Long.MIN_VALUE + 1;
        speed = -Float.MAX_VALUE;
        volume = -Float.MAX_VALUE;
    }

    // Leaves every field at zero.
    public PlaybackSettings(int i) {}
}
