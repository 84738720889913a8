/*
 * Animator update listener that copies the animated fraction into one of the loading indicator's
 * fractions, chosen by step, and asks for a redraw.
 */
package app.image.glide

import android.animation.ValueAnimator

class FractionUpdateListener(
    val step: Int,
    val loadingIndicatorView: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Step 0 sets growFraction, 1 sets slideFraction and 2 sets pulseFraction; any other step
        // throws, and a target that is not a LoadingIndicatorView fails the cast.
        when (step) {
            0 -> {
                (loadingIndicatorView as LoadingIndicatorView).growFraction = animator.animatedFraction
                // postInvalidate schedules onDraw and may be called off the UI thread.
                loadingIndicatorView.postInvalidate()
            }
            1 -> {
                (loadingIndicatorView as LoadingIndicatorView).slideFraction = animator.animatedFraction
                loadingIndicatorView.postInvalidate()
            }
            2 -> {
                (loadingIndicatorView as LoadingIndicatorView).pulseFraction = animator.animatedFraction
                loadingIndicatorView.postInvalidate()
            }
            else -> throw NullPointerException()
        }
    }

}
