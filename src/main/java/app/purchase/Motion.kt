/*
 * One shared path interpolator with cubic Bézier control points (0.4, 0) and (0.2, 1).
 */
package app.purchase

import android.view.animation.PathInterpolator

object Motion {
    val DEFAULT_INTERPOLATOR = PathInterpolator(0.4f, 0f, 0.2f, 1f)
}
