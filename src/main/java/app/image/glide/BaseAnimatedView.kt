package app.image.glide

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

/**
 * View that redraws whenever its interpolated value changes and runs animators configured with a shared
 * interpolator, duration and start delay. Subclasses may override [animationDuration].
 */
open class BaseAnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Interpolated value; setting it redraws the view. ObjectAnimators targeting the property name
     * "interpolatedValue" call its setter every frame; invalidate makes each frame redraw.
     */
    var interpolatedValue = 0f
        set(interpolatedValue) {
            field = interpolatedValue
            invalidate()
        }

    /**
     * @return the [Interpolator] used by the animator started via [runAnimator].
     */
    private val interpolator: Interpolator
        get() = DecelerateInterpolator(1.5f)

    /**
     * Override to return a custom animation duration.
     *
     * @return the duration of animation.
     */
    open val animationDuration: Long
        get() = 1000L

    /**
     * @return time in ms to wait for until the animation is started.
     */
    private val startDelay: Long
        get() = 100L

    /**
     * Runs the provided [ObjectAnimator] after configuring its duration, start delay, and interpolator.
     *
     * @param animator An [ObjectAnimator] instance.
     */
    fun runAnimator(animator: ObjectAnimator) {
        // The getter builds a new DecelerateInterpolator on every access.
        animator.interpolator = interpolator
        animator.duration = animationDuration
        animator.startDelay = startDelay
        // Each call adds another listener, so an animator passed in twice reports its end twice.
        animator.addListener(object : AnimatorListenerAdapter() {
            public override fun onAnimationEnd(animation: Animator) {
                this@BaseAnimatedView.onAnimationEnd()
            }
        })

        // ValueAnimator.start must run on a thread with a Looper, or it throws.
        animator.start()
    }

    /**
     * Called when an animator started via [runAnimator] ends.
     */
    public override fun onAnimationEnd() {
        // Also runs when a View animation ends, since this overrides View.onAnimationEnd.
        super.onAnimationEnd()
    }
}
