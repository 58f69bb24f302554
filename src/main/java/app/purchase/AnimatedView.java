package app.purchase;

/** An animation whose steps are recorded through animate. */
public final class AnimatedView extends AnimationHelper {
    public void animate(float value, int property, int delay) {
        set(value, property, delay);
    }
}
