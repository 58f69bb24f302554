/*
 * One shared path interpolator with cubic Bézier control points (0.4, 0) and (1, 1).
 */
package app.purchase

import android.view.animation.PathInterpolator

object Interpolators {
    val exit = PathInterpolator(0.4f, 0f, 1f, 1f)
}
