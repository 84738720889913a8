package app.image.glide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Forwards the end of an animation started via [ValueAnimatedView.animateTo] to the view.
 */
class ViewAnimationEndListener(view: ValueAnimatedView) :
    AnimatorListenerAdapter() {
    val valueAnimatedView: ValueAnimatedView

    init {
        valueAnimatedView = view
    }

    /**
     * Also fires after a cancel, because Animator calls onAnimationEnd after onAnimationCancel.
     */
    public override fun onAnimationEnd(animation: Animator) {
        valueAnimatedView.onAnimationEnd()
    }
}
