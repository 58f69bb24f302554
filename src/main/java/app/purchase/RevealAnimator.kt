package app.purchase

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot

/** A circular reveal of a view from a point. */
object RevealAnimator {
    fun create(view: View, x: Int, y: Int): Animator =
        ViewAnimationUtils.createCircularReveal(view, x, y, 0f, hypot(view.width.toFloat(), view.height.toFloat()))
}
