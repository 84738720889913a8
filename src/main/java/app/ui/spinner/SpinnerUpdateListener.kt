package app.ui.spinner

import android.animation.ValueAnimator

class SpinnerUpdateListener(val spinner: SpinnerDrawable, val ringState: SpinnerDrawable.RingState) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Passes each animated value, 0 to 1 per cycle, to applyFrame as a non-final update, then
     * invalidates so that draw uses the new state.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Float
        SpinnerDrawable.applyFrame(spinner, animatedValue, ringState, false)
        spinner.invalidateSelf()
    }
}
