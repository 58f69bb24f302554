package app.purchase;

/** The lowest and highest value a float range may take. */
public final class FloatBounds {
    public final float min;
    public final float max;

    public FloatBounds(float min, float max) {
        this.min = min;
        this.max = max;
    }
}
