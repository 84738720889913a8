package app.image.glide

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

/**
 * View that redraws whenever [interpolatedValue] changes and animates it via [animateTo].
 * Subclasses may override [animationDuration].
 */
open class ValueAnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * animateTo finds this setter through the name "interpolatedValue"; renaming the property
     * stops the animation from updating it.
     */
    var interpolatedValue = 0f
        set(interpolatedValue) {
            field = interpolatedValue
            invalidate()
        }

    /**
     * @return the [Interpolator] used by the animator started via [animateTo].
     */
    private val interpolator: Interpolator
        get() = LinearOutSlowInInterpolator()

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

    fun animateTo(value: Float) {
        // With a single value, the start comes from the current interpolatedValue, so the
        // animation continues from wherever it is.
        val animator = ObjectAnimator.ofFloat(this, "interpolatedValue", value)
        animator.interpolator = interpolator
        animator.duration = animationDuration
        animator.startDelay = startDelay
        // Each call creates a new animator; an earlier one keeps running, so overlapping calls
        // both write interpolatedValue.
        animator.addListener(ViewAnimationEndListener(this))
        animator.start()
    }

    /** Called when an animation started via [animateTo] ends. */
    public override fun onAnimationEnd() {
        super.onAnimationEnd()
    }
}
