package com.symetia.android.myt.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet

import app.image.glide.BaseAnimatedView
import app.image.glide.StyleableAttrs
import app.image.glide.dp2px

/**
 * Expandable/collapsible arrow indicator.
 */
class ExpandCollapseIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
  BaseAnimatedView(context, attrs, 0) {

  private var centerX = 0f
  private var centerY = 0f
  private var radius = 0f
  /**
   * Anti-aliased so the thin diagonal strokes stay smooth.
   */
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
  private val arrowPath = Path()
  private var indicatorColor = Color.DKGRAY

  init {
    val typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.EXPAND_COLLAPSE_INDICATOR)
    try {
      // styleable index 1 is the arrow colour, index 2 the stroke width
      indicatorColor = typedArray.getColor(1, Color.DKGRAY)
      paint.strokeWidth =
        typedArray.getDimensionPixelSize(2, dp2px(1.5f).toInt()).toFloat()
    } finally {
      typedArray.recycle()
    }

    // Starts collapsed: no rotation, apex pointing down.
    setCurrentInterpolation(0f)
  }

  private fun setCurrentInterpolation(value: Float) {
    interpolatedValue = value
    postInvalidate()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    canvas.save()
    paint.style = Paint.Style.STROKE
    paint.color = indicatorColor
    paint.strokeCap = Paint.Cap.BUTT
    // Rotates the arrow about its centre: 0 points down, 1 points up, in between turns partway.
    canvas.rotate(180f * interpolatedValue, centerX, centerY)
    canvas.drawPath(arrowPath, paint)
    canvas.restore()
  }

  override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
    super.onSizeChanged(width, height, oldWidth, oldHeight)

    // Centre of the area inside the padding.
    centerX = paddingLeft + (width - paddingRight - paddingLeft) / 2f
    centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
    radius = Math.min(centerX, centerY) - 1

    // For a 24x24 view without padding: centre 12,12, radius 11, dy 3, dx 5.5 plus half the stroke
    // width.
    val dy = centerY / 4
    val dx = (radius / 2 + paint.strokeWidth / 2)

    arrowPath.reset()
    arrowPath.moveTo(centerX - dx, centerY - dy)
    arrowPath.lineTo(centerX, centerY + dy)
    arrowPath.lineTo(centerX + dx, centerY - dy)
  }

  /**
   * Duration in milliseconds.
   */
  override fun getAnimationDuration(): Long {
    return 400L
  }
}
