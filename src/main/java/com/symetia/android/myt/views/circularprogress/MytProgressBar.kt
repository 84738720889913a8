/*
 * Draws a circular progress ring: a dashed oval track in the track color, and over it an open arc
 * stroked with a two-color sweep gradient. The arc sweeps interpolatedValue × 360 degrees from
 * startAngle; interpolatedValue comes from the ValueAnimatedView base and is set from percent.
 * onSizeChanged and the strokeWidth setter rebuild the oval. onSizeChanged also creates the
 * gradient and rotates it to line up with startAngle, and the startAngle setter re-rotates it once
 * it exists.
 */
package com.symetia.android.myt.views.circularprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PathEffect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import com.dalvevan.mobile.norririx.R
import app.image.glide.StyleableAttrs
import app.image.glide.ValueAnimatedView
import app.image.glide.dp2px
class MytProgressBar(context: Context, attrs: AttributeSet?) : ValueAnimatedView(context, attrs, R.attr.circularBarStyle) {

    /**
     * Initialized by updateOval, which runs from onSizeChanged or the strokeWidth setter; onDraw
     * reads it, so one of those must run before the first draw.
     */
    lateinit var oval: RectF
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    var paintPlaceholder: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    private var gradient: Shader? = null
    /**
     * Dashes are 1 dp long with 2 dp gaps, offset by a phase of 1.
     */
    private val dashEffect: PathEffect = DashPathEffect(
        floatArrayOf(dp2px(1f), dp2px(2f)),
        1f
    )
    private var trackColor: Int = 0
    private var startColor: Int = 0
    private var endColor: Int = 0

    init {
        with(attrs) {
            val attrs = context.theme.obtainStyledAttributes(
                this,
                StyleableAttrs.mytProgressBar,
                0, 0
            )
            try {
                paint.apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.SQUARE
                    // Only the style, cap and three color fields are set here; the colors are
                    // applied later, the track color in onDraw and start and end colors as the
                    // gradient in onSizeChanged.
                    trackColor = attrs.getColor(
                        1,
                        context.getColor(R.color.ash)
                    )
                    startColor = attrs.getColor(
                        4,
                        context.getColor(R.color.cobalt)
                    )
                    attrs.getColor(
                        2,
                        context.getColor(R.color.ulysses)
                    )
                    endColor = attrs.getColor(
                        3,
                        context.getColor(R.color.jacaranda)
                    )
                }
            } finally {
                attrs.recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The placeholder paint is reconfigured on every draw, so later changes to strokeWidth or
        // trackColor show up without extra setup.
        paintPlaceholder.apply {
            style = Paint.Style.STROKE
            color = trackColor
            strokeWidth = this@MytProgressBar.strokeWidth
            pathEffect = dashEffect
        }
        canvas.drawOval(oval, paintPlaceholder)
        paint.shader = gradient
        // useCenter is false, giving an open arc; an interpolatedValue of 0.4 sweeps 144 degrees.
        canvas.drawArc(
            oval, startAngle, interpolatedValue * 360, false,
            paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateOval()
        val centerX = oval.centerX()
        val centerY = oval.centerY()
        // SweepGradient starts its colors at angle 0, so the matrix below rotates the seam to 5
        // degrees before the arc start: startAngle 270 rotates by 265.
        gradient =
            SweepGradient(centerX, centerY, intArrayOf(startColor, endColor), floatArrayOf(gradientStartPositionValue, gradientEndPositionValue))
        val matrix = Matrix()
        matrix.postRotate(startAngle - 5, oval.centerX(), oval.centerY())
        gradient?.setLocalMatrix(matrix)
    }

    fun updateOval() {
        // Insets every side by its padding plus the stroke width; the right edge works out to
        // width − paddingRight − strokeWidth, so with width 100, no padding and stroke 12 the oval
        // spans 12 to 88.
        oval = RectF(
            paddingLeft + strokeWidth,
            paddingTop + strokeWidth,
            width.minus(paddingRight.plus(paddingLeft)).plus(paddingLeft).minus(strokeWidth),
            height.minus(paddingTop.plus(paddingBottom)).plus(paddingTop).minus(strokeWidth)
        )
    }

    /**
     * Keeps the paint and the oval in step with the stroke, because the oval inset depends on it.
     */
    var strokeWidth: Float = 0f
        set(value) {
            field = value
            paint.strokeWidth = value
            updateOval()
            postInvalidate()
            requestLayout()
        }

    var percent: Float = 0f
        set(value) {
            field = value
            // Converts percent to a fraction for drawing, unclamped: 75 gives 0.75 and 150 sweeps
            // beyond a full circle.
            interpolatedValue = value / 100
            postInvalidate()
            requestLayout()
        }

    var startAngle: Float = 0f
        set(value) {
            field = value
            // The safe call skips this until onSizeChanged has created the gradient, and therefore
            // oval, so an early call does not read the uninitialized oval.
            gradient?.setLocalMatrix(Matrix().apply { postRotate(value - 5, oval.centerX(), oval.centerY()) })
            postInvalidate()
            requestLayout()
        }

    /**
     * Fixed positions spread the two colors across the whole circle, from 0 to 1.
     */
    private val gradientStartPositionValue: Float
        get() {
            return 0.00f
        }
    private val gradientEndPositionValue: Float
        get() {
            return 1f

        }

}
