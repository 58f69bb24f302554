package app.purchase;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

/**
 * Records animation steps and plays them on a view. Property numbers: 1 translation Z, 2 scale X,
 * 3 scale Y, 4 alpha, 5 translation X, 6 translation Y, 7 rotation.
 */
public class AnimationHelper {
    private static final Property[] PROPERTIES = {View.TRANSLATION_Z, View.SCALE_X, View.SCALE_Y,
            View.ALPHA, View.TRANSLATION_X, View.TRANSLATION_Y, View.ROTATION};
    private final AnimatorSet steps = new AnimatorSet();

    public AnimationHelper() {
        steps.setDuration(250);
    }

    /** Animates the numbered property to value, starting delay ms after the helper is applied. */
    public void set(float value, int property, int delay) {
        ObjectAnimator step = new ObjectAnimator();
        step.setProperty(PROPERTIES[property - 1]);
        step.setFloatValues(value);
        step.setStartDelay(delay);
        steps.play(step);
    }

    public AnimatorSet applyTo(View view) {
        AnimatorSet animation = steps.clone();
        animation.setTarget(view);
        animation.start();
        return animation;
    }
}
