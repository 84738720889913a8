/*
 * Draws a loading indicator as a rounded bar on a background colour, shaped by fractions that
 * listeners write into the view before each redraw. startLoading runs three staggered animators in
 * one set, which write growFraction, slideFraction and pulseFraction through
 * FractionUpdateListener. onDraw turns these into a horizontal bar along the bottom edge. When
 * animating is false it draws a centred vertical bar sized by riseFraction and scale instead, or a
 * dot once dotMode is on; LoadingViewUpdateListener drives riseFraction and dotMode.
 */
package app.image.glide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.dalvevan.mobile.norririx.R

class LoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var growFraction = 0f
    var slideFraction = 0f
    var pulseFraction = 0f
    var riseFraction = 0f
    var dotFraction = 0f
    /**
     * Multiplies the vertical bar's bottom edge in onDraw; 1 keeps it at height minus topPadding.
     */
    var scale = 1f

    val cornerRadius: Float = ViewUtils.dp2pxInt(this, 4).toFloat()
    val barWidth: Float = ViewUtils.dp2pxInt(this, 6).toFloat()
    val topPadding: Float = ViewUtils.dp2pxInt(this, 8).toFloat()
    /**
     * Set true when the width animator starts, and picks the horizontal-bar branch in onDraw.
     */
    var animating = false
    var finished = false
    var dotMode = false

    val animatorSet = AnimatorSet()
    var graphiteColor: Int = context.getColor(R.color.graphite)
    var pearlColor: Int = context.getColor(R.color.pearl)
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. The fill colour is copied from graphiteColor once here, so
     * a later change to graphiteColor does not recolour the paint.
     */
    val paint: Paint = Paint(1).apply {
        style = Paint.Style.FILL
        color = graphiteColor
    }

    fun startLoading() {
        // Timeline built on this base: the width grows from 0 to 400 ms, the bar slides from 400
        // to 1200 ms, and the pulse then loops from 1200 ms in 1000 ms passes, forward and back.
        val duration: Long = 400L
        val indicatorWidth = ValueAnimator.ofFloat(0f, 1f).also {
            it.duration = duration
            it.interpolator = AccelerateDecelerateInterpolator()
            it.addUpdateListener(FractionUpdateListener(0, this))
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    animating = true
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        val indicatorPos = ValueAnimator.ofFloat(0f, 1f)
            .also {
                it.duration = duration * 2
                it.startDelay = duration
                it.interpolator = AccelerateDecelerateInterpolator()
                it.addUpdateListener(FractionUpdateListener(1, this))
            }

        // Runs to 0.9 rather than 1 and repeats forever in reverse, so the set never ends on its
        // own.
        val longAnim = ValueAnimator.ofFloat(0f, 0.9f)
            .also {
                it.duration = 1000L
                it.startDelay = 1200L
                it.repeatMode = ValueAnimator.REVERSE
                it.repeatCount = ValueAnimator.INFINITE
                it.interpolator = AccelerateDecelerateInterpolator()
                it.addUpdateListener(FractionUpdateListener(2, this))
            }
        // playTogether starts all three at once; only their start delays stagger them.
        animatorSet.playTogether(indicatorWidth, indicatorPos, longAnim)
        animatorSet.start()
    }

    /**
     * The canvas is nullable here; when it is null, apply is skipped and nothing is drawn.
     */
    override fun onDraw(canvas: Canvas?) {
        val measuredWidth = width
        val measuredHeight = height
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        val viewWidth = width / 2
        canvas?.apply {
            // The background is repainted every frame, so a new pearlColor shows on the next
            // redraw.
            drawColor(pearlColor)
            if (animating) {
                // Horizontal bar along the bottom edge
                val rectTop = height - barWidth
                // With width 200, so viewWidth 100: at first both edges are 100, an empty bar;
                // grow 1 moves the right edge to 200; slide 1 puts the bar at 200..400, past the
                // right edge; pulse then subtracts 400 per unit, so pulse 0.5 gives 0..200 and
                // pulse 0.9 gives -160..40.
                val rectLeft = viewWidth * slideFraction + viewWidth - 2 * width * pulseFraction
                val rectRight = width * slideFraction + (growFraction * viewWidth + viewWidth) - 2 * width * pulseFraction
                drawRoundRect(
                    rectLeft,
                    rectTop,
                    rectRight,
                    height,
                    cornerRadius,
                    cornerRadius,
                    paint
                )
            } else {
                // With height 40, cornerRadius 4 and topPadding 8, riseFraction 0 gives a vertical
                // bar from 0 to 32 and riseFraction 1 gives one from 24 to 32, centred at 28,
                // which is where the dot first appears.
                if (dotMode) {
                    drawCircle(
                        viewWidth,
                        // Starts where the bar's rounded end was and drops by topPadding as
                        // dotFraction goes to 1.
                        height - cornerRadius - (1 - dotFraction) * topPadding,
                        cornerRadius,
                        paint
                    )
                } else {
                    // Vertical bar in the horizontal centre
                    drawRoundRect(
                        viewWidth - barWidth / 2,
                        (height - (cornerRadius * 2 + topPadding)) * riseFraction,
                        viewWidth + barWidth / 2,
                        (height - topPadding) * scale,
                        cornerRadius,
                        cornerRadius,
                        paint
                    )
                }
            }
        }
    }

}
