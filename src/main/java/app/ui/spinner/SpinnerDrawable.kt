package app.ui.spinner

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.dalvevan.mobile.norririx.R

/**
 * Draws a rotating, gradient-stroked progress arc, driven by an infinite 0 to 1 ValueAnimator. On
 * each update SpinnerUpdateListener calls applyFrame, which writes trims into RingState and
 * rotation into this drawable, and then draw turns that state into an arc. SpinnerAnimatorListener
 * moves the prev* base values forward at each repeat. start() either plays a 700 ms restart phase
 * that shrinks the arc currently shown, or resets all state and plays 1400 ms cycles.
 */
class SpinnerDrawable(val context: Context) : Drawable(), Animatable {

    companion object {
        val interpolator = LinearInterpolator()
        val easeInterpolator = FastOutSlowInInterpolator()

        /**
         * Computes one frame from the prev* base values. Ordinary updates skip time 1; finalUpdate
         * lets the repeat listener apply that frame.
         */
        fun applyFrame(spinner: SpinnerDrawable, interpolatedTime: Float, ring: RingState, finalUpdate: Boolean) {

            if (spinner.restarting) {
                // In a restart, start trim moves toward prevEndTrim minus 0.01, and trimOffset
                // moves to floor(prev/0.8)+1: a prev of 0.9 gives 2. Rotation is not touched.
                val phaseOffset = Math.floor((ring.prevTrimOffset / 0.8f).toDouble()) + 1
                ring.startTrim = ring.prevStartTrim + (ring.prevEndTrim - 0.01f - ring.prevStartTrim) * interpolatedTime
                ring.endTrim = ring.prevEndTrim
                ring.trimOffset = (phaseOffset.toFloat() - ring.prevTrimOffset) * interpolatedTime + ring.prevTrimOffset
                return
            }

            if (interpolatedTime == 1f && !finalUpdate) {
                return
            }

            val prevTrimOffset = ring.prevTrimOffset

            val startTrim: Float
            val endTrim: Float

            // With prevStartTrim 0, the first half grows the end from 0.01 toward 0.80 while the
            // start stays put. The second half moves the start from -0.01 to 0.78 and holds the
            // end at 0.79.
            if (interpolatedTime < 0.5f) {
                val scaleTime = interpolatedTime / 0.5f
                startTrim = ring.prevStartTrim
                endTrim = easeInterpolator.getInterpolation(scaleTime) * 0.79f + 0.01f + ring.prevStartTrim
            } else {
                val scaleTime = (interpolatedTime - 0.5f) / 0.5f
                val startOfs = ring.prevStartTrim + 0.79f
                startTrim = startOfs - ((1 - easeInterpolator.getInterpolation(scaleTime)) * 0.79f + 0.01f)
                endTrim = startOfs
            }

            // trimOffset gains about 0.21 per cycle. Rotation is 216 degrees per cycle plus 216
            // per completed cycle: time 0.5 with startOffset 2 gives 540.
            val trimOffset = 0.20999998f * interpolatedTime + prevTrimOffset
            val rotation = (interpolatedTime + spinner.startOffset) * 216f

            ring.startTrim = startTrim
            ring.endTrim = endTrim
            ring.trimOffset = trimOffset
            spinner.rotation = rotation
        }
    }

    /**
     * Mutable state shared by draw, applyFrame and both listeners. Trims are fractions of a full
     * turn, while radius and strokeWidth are in pixels.
     */
    class RingState(context: Context) {
        val bounds = RectF()
        val strokePaint = Paint()
        val fillPaint = Paint()
        val backgroundPaint = Paint()

        val colors = IntArray(3)
        /**
         * Built on the first draw, centered on that draw's arc bounds, and reused after that.
         */
        var shader: Shader? = null

        var startTrim: Float = 0f

        var endTrim: Float = 0f

        var trimOffset: Float = 0f

        var prevStartTrim: Float = 0f
        var prevEndTrim: Float = 0f
        var prevTrimOffset: Float = 0f

        var radius: Float = 0f

        /**
         * Stays at 5 px, and the paint keeps its own width, until setRingDimensions is called.
         */
        var strokeWidth: Float = 5f

        var alpha: Int = 0xFF

        init {
            colors[0] = context.getColor(R.color.primary_color)
            colors[1] = context.getColor(R.color.midnight)
            colors[2] = context.getColor(R.color.loading_gradient_end_color)

            strokePaint.strokeCap = Paint.Cap.SQUARE
            strokePaint.isAntiAlias = true
            strokePaint.style = Paint.Style.STROKE

            fillPaint.style = Paint.Style.FILL
            fillPaint.isAntiAlias = true

            backgroundPaint.color = android.graphics.Color.TRANSPARENT
        }
    }

    /**
     * Nullable, but set in init; every !! below relies on that.
     */
    var animator: Animator?
    val resources: Resources = context.resources
    var rotation: Float = 0f
    /**
     * Counts completed cycles, so the rotation keeps going from where the last cycle ended.
     */
    var startOffset: Float = 0f
    /**
     * Set by start() for the 700 ms shrink phase and cleared by the repeat listener.
     */
    var restarting = false
    val ring = RingState(context)

    init {
        val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        valueAnimator.addUpdateListener(SpinnerUpdateListener(this, ring))
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.repeatMode = ValueAnimator.RESTART
        valueAnimator.interpolator = interpolator
        valueAnimator.addListener(SpinnerAnimatorListener(this, ring))
        animator = valueAnimator
    }

    /**
     * Converts dp to pixels: a radius of 10 at density 3 becomes 30.
     */
    fun setRingDimensions(ringRadius: Float, ringStrokeWidth: Float) {
        val metrics = resources.displayMetrics
        ring.strokeWidth = ringStrokeWidth * metrics.density
        ring.strokePaint.strokeWidth = ring.strokeWidth
        ring.radius = ringRadius * metrics.density
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds

        canvas.save()
        // The rotation is wrapped in save/restore so it does not leak into whatever else draws on
        // this canvas.
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY())
        val ring = ring
        val arcBounds = ring.bounds
        // Half the ring's outer size: radius plus half the stroke
        val halfSize = ring.strokeWidth / 2f + ring.radius
        // With radius 30 and stroke 9, halfSize is 34.5, so this is a 69 px square centered in
        // bounds.
        arcBounds.set(bounds.centerX() - halfSize,
                bounds.centerY() - halfSize,
                bounds.centerX() + halfSize,
                bounds.centerY() + halfSize)

        // For example, startTrim 0.1 with trimOffset 0.2 gives 108 degrees.
        val startAngle = (ring.startTrim + ring.trimOffset) * 360
        val endAngle = (ring.endTrim + ring.trimOffset) * 360
        val sweepAngle = endAngle - startAngle
        ring.strokePaint.alpha = ring.alpha

        if (ring.shader == null) {
            ring.shader = SweepGradient(arcBounds.centerX(), arcBounds.centerY(), ring.colors, null)
            ring.strokePaint.shader = ring.shader
        }

        // Inset by half the stroke, the circle has exactly ring.radius. The bounds are then
        // restored, so the arc's stroke covers radius to radius plus stroke.
        val inset = ring.strokeWidth / 2f
        arcBounds.inset(inset, inset)
        canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(),
                arcBounds.width() / 2f, ring.backgroundPaint)
        arcBounds.inset(-inset, -inset)
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, ring.strokePaint)
        canvas.restore()
    }

    override fun getAlpha(): Int {
        return ring.alpha
    }

    override fun isRunning(): Boolean {
        return animator!!.isRunning
    }

    override fun setAlpha(alpha: Int) {
        ring.alpha = alpha
        invalidateSelf()
    }

    /**
     * A visible arc (end differs from start) is first shrunk during a 700 ms restart. An empty arc
     * is reset and starts 1400 ms cycles directly.
     */
    override fun start() {
        animator!!.cancel()
        ring.prevStartTrim = ring.startTrim
        ring.prevEndTrim = ring.endTrim
        ring.prevTrimOffset = ring.trimOffset

        if (ring.endTrim != ring.startTrim) {
            restarting = true
            animator!!.duration = 700
            animator!!.start()
        } else {
            ring.prevStartTrim = 0f
            ring.prevEndTrim = 0f
            ring.prevTrimOffset = 0f
            ring.startTrim = 0f
            ring.endTrim = 0f
            ring.trimOffset = 0f
            animator!!.duration = 1400
            animator!!.start()
        }
    }

    /**
     * Clears the rotation and every trim, so the next draw shows no arc.
     */
    override fun stop() {
        animator!!.cancel()
        rotation = 0f
        ring.prevStartTrim = 0f
        ring.prevEndTrim = 0f
        ring.prevTrimOffset = 0f
        ring.startTrim = 0f
        ring.endTrim = 0f
        ring.trimOffset = 0f
        invalidateSelf()
    }

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) {}
}
