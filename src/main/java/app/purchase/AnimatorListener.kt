package app.purchase

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** After the reveal, later moves of the popup are animated. */
class AnimatorListener(private val kind: Int, private val view: ReplyPopupView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.animateReposition = true
    }
}
