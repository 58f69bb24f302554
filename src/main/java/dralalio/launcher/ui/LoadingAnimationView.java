/*
 * Fades itself between 30% and full opacity in an endless reversing loop that starts on window
 * attach and is cancelled on detach, while clipped to an oval outline rebuilt whenever its size
 * changes.
 */
package dralalio.launcher.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;

import app.purchase.ClipOutlineProvider;
import app.purchase.OutlinedView;

// A round dot that pulses while it is attached to a window.
public class LoadingAnimationView extends OutlinedView {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.3f, 1f);

    public LoadingAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // Each animation frame writes the current value straight into the view's alpha.
        animator.addUpdateListener(a -> setAlpha((float) a.getAnimatedValue()));
        setOutlineProvider(new ClipOutlineProvider(1));
        setClipToOutline(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A fresh oval spanning the full w by h bounds is built on every size change, and
        // invalidateOutline makes the system query the outline provider again.
        outline = new Outline();
        outline.setOval(0, 0, w, h);
        invalidateOutline();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the superclass detach, so no further alpha updates arrive once the view
        // is off the window.
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
