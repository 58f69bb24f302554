package app.purchase

import android.animation.Animator

/** Starts an animator when run. */
class AnimatorStarter(private val kind: Int, private val animator: Animator) : Runnable {
    override fun run() = animator.start()
}
