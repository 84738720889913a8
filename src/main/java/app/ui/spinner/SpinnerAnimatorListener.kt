package app.ui.spinner

import android.animation.Animator

/**
 * On each repeat, finishes the cycle at time 1 and stores the ring's current trims as the base for
 * the next cycle. If a restart phase is ending, it clears the flag and runs the animator again at
 * 1400 ms; otherwise it raises startOffset so the rotation carries on.
 */
class SpinnerAnimatorListener(val spinner: SpinnerDrawable, val ringState: SpinnerDrawable.RingState) : Animator.AnimatorListener {
    override fun onAnimationRepeat(anim: Animator) {
        SpinnerDrawable.applyFrame(spinner, 1f, ringState, true)
        // Without this roll-forward, every cycle would start again from the same arc position.
        ringState.prevStartTrim = ringState.startTrim
        ringState.prevEndTrim = ringState.endTrim
        ringState.prevTrimOffset = ringState.trimOffset

        if (spinner.restarting) {
            spinner.restarting = false
            anim.cancel()
            anim.duration = 1400
            anim.start()
        } else {
            spinner.startOffset = (spinner.startOffset + 1f)
        }
    }

    override fun onAnimationEnd(anim: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(anim: Animator) {
        // startOffset goes back to 0 at every start, so the rotation begins at 0 degrees.
        spinner.startOffset = 0f
    }
}
