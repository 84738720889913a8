/*
 * Update listener that raises the indicator's vertical bar with the animated fraction and switches
 * it to dot mode at the end.
 */
package app.image.glide

import android.animation.ValueAnimator

class LoadingViewUpdateListener(val loadingIndicatorView: LoadingIndicatorView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        loadingIndicatorView.riseFraction = animator.animatedFraction
        // dotMode is true only for a fraction of exactly 1.0f; any other frame turns it back off.
        loadingIndicatorView.dotMode = animator.animatedFraction == 1.0f
        loadingIndicatorView.postInvalidate()
    }

}
