/*
 * Draws a horizontal usage bar whose filled length follows interpolatedValue, which animateTo
 * animates from 0 to a clamped target. onDraw picks a mode from shared flags set by callers before
 * a redraw. With an empty segment list, a stacked bar draws a fixed-height track and then a fill:
 * a gradient for data bars, the primary color for refresh bars, or barColor otherwise. An
 * unstacked bar paints the whole view and then the fill. With segments present, each map entry
 * sets the paint color, and the bar finishes with either a gradient strip or a track tail.
 * setPercentage and setExcessColor feed the exceeded flag that several branches read.
 */
package com.symetia.android.myt.views

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import androidx.annotation.ColorInt
import app.image.glide.BaseAnimatedView
import app.image.glide.StyleableAttrs
import com.dalvevan.mobile.norririx.R
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

class UsageBarView : BaseAnimatedView {
  var exceeded: Boolean = false
  var shapeable: Boolean = false
  var refreshBar = false
  /**
   * Shared by the track, solid fills and segment drawing; its color is reassigned before each
   * drawRect, so the order of steps decides each rectangle's color.
   */
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)

  private val colorEvaluator = ArgbEvaluator()

  @ColorInt var fillColor: Int = 0
  @ColorInt var barColor = 0
  @ColorInt private var excessColor: Int = 0
  @ColorInt var trackColor: Int = 0
  private var stacked: Boolean = false
  var dataUsageBar: Boolean = false

  class Segment {
    override fun toString(): String {
      return "[0 , 0.0]"
    }
  }

  class SegmentKey {
    override fun toString(): String {
      return "[0.0, 0.0]"
    }
  }

  class SegmentStore constructor() {
    val segmentList: MutableList<Segment> = LinkedList()
    val segmentMap = mutableMapOf<SegmentKey, Segment>()
  }

  private companion object {
    /**
     * A factor of 10 gives y = x^20, so the exceeded blend stays near fillColor until late: an
     * input of 0.5 gives about 0.000001, and 0.9 gives about 0.12.
     */
    private val interpolator = AccelerateInterpolator(10F)
  }

  val segments = SegmentStore()
  private var gradientPaint: Paint? = null

  /**
   * Truncated to whole pixels; the stacked modes use these as fixed strip heights instead of
   * measuredHeight.
   */
  val progressBarHeight = resources.getDimension(R.dimen.progress_bar_height).toInt()
  val daysBarHeight = resources.getDimension(R.dimen.days_bar_height).toInt()

  constructor(context: Context,
              attrs: AttributeSet?) : super(context, attrs,
      R.attr.usageBarViewStyle) {
    paint.style = Paint.Style.FILL

    // Indices follow the order of StyleableAttrs.attrIds_usage_bar; recycle in finally releases
    // the array even if a read throws.
    val array = context.obtainStyledAttributes(attrs,
        StyleableAttrs.attrIds_usage_bar, R.attr.usageBarViewStyle,
        0)
    try {
      fillColor = array.getColor(3,
          context.getColor(R.color.sky))
      barColor = array.getColor(4,
          Color.BLACK)
      excessColor = array.getColor(0,
          Color.BLACK)
      trackColor = array.getColor(2,
          Color.BLACK)
      stacked = array.getBoolean(5, false)
      dataUsageBar = array.getBoolean(1, false)
    } finally {
      array.recycle()
    }
  }

  private fun getProgressMiddle(): Float {
    return 0.35f
  }

  private fun getProgressEnd(): Float {
    return 0.7f
  }

  /**
   * Allocates a new paint and shader on every call, including from onDraw. The gradient runs
   * diagonally from (0,0) to (width,height) with stops at 0, 0.35 and 0.7, and CLAMP repeats the
   * last color past 0.7.
   */
  fun updateGradient(width: Int, height: Int) {
    gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    gradientPaint?.style = Paint.Style.FILL
    val colors = IntArray(3)
    colors[0] = context.getColor(R.color.primary_color)
    colors[1] = context.getColor(R.color.primary_color)
    colors[2] = context.getColor(R.color.primary_color)
    gradientPaint?.shader = LinearGradient(0.0f, 0.0f, width.toFloat(), height.toFloat(),
        colors, floatArrayOf(0.0f, getProgressMiddle(), getProgressEnd()), Shader.TileMode.CLAMP)
  }

  /**
   * Integer halving then doubling rounds an odd height down: 15 becomes 7 + 7 = 14 pixels,
   * spanning the full measured width.
   */
  fun drawTrack(canvas: Canvas, trackHeight: Int) {
    val halfHeight = trackHeight / 2

    paint.color = trackColor
    canvas.drawRect(RectF(0f, 0f, measuredWidth.toFloat(), (halfHeight + halfHeight).toFloat()), paint)
  }

  /**
   * Resetting to 0 makes every call animate from empty. A target of 1.4 is clamped to 1.0, and the
   * overflow is recorded only through exceeded. ObjectAnimator finds the setter by the name
   * "interpolatedValue", so renaming that property stops the animation.
   */
  fun animateTo(percentage: Float, exceeded: Boolean) {
    interpolatedValue = 0f
    this.exceeded = exceeded
    val animator = ObjectAnimator.ofFloat(
        this,
        "interpolatedValue",
        min(1.0f, max(0.0f, percentage)))
    runAnimator(animator)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    if (segments.segmentList.isEmpty()) {
      val width = measuredWidth
      val height = measuredHeight
      val fillEnd = interpolatedValue * width

      // This color is used only by the unstacked background; the stacked branches overwrite it in
      // drawTrack.
      if (exceeded && shapeable) {
        paint.color = fillColor
      } else {
        paint.color = trackColor
      }

      if (stacked) {
        if (dataUsageBar) {
          drawTrack(canvas, progressBarHeight)
          updateGradient(width, height)
          canvas.drawRect(RectF(0f, 0f, fillEnd, progressBarHeight.toFloat()), gradientPaint!!)
        } else if (refreshBar) {
          drawTrack(canvas, progressBarHeight)
          paint.color = context.getColor(R.color.primary_color)
          canvas.drawRect(RectF(0f, 0f, fillEnd, progressBarHeight.toFloat()), paint)
        } else {
          drawTrack(canvas, daysBarHeight)
          paint.color = barColor
          canvas.drawRect(RectF(0f, 0f, fillEnd, daysBarHeight.toFloat()), paint)
        }
      } else {
        // When exceeded, the fill is skipped, so the bar shows only the background, in fillColor
        // if shapeable or in trackColor otherwise.
        canvas.drawRect(
            0f, 0f,
            width.toFloat(), height.toFloat(), paint)
        if (!exceeded) {
          paint.color = fillColor
          canvas.drawRect(
              0f, 0f,
              fillEnd, height.toFloat(), paint)
        }
      }
    } else {
      // This branch sizes from the canvas rather than from the measured size.
      val width = canvas.width
      val height = canvas.height

      for (entry in segments.segmentMap) {
        if (exceeded) {
          paint.color = colorEvaluator.evaluate(
              interpolator.getInterpolation(interpolatedValue),
              fillColor,
              excessColor) as Int
        } else {
          paint.color = fillColor
        }
        // Segment bounds resolve to zero.
        val segStart = width * 0f
        if (stacked) {
          canvas.drawRect(
              segStart,
              0f,
              segStart + segStart,
              height.toFloat(),
              paint)
        }
      }
      if (!stacked) {
        drawTrack(canvas, progressBarHeight)
        // The gradient spans only the filled part, so its stops scale with the fill. With width
        // 400 and a value of 0.5, fillEnd is 200 and the 0.7 stop falls at 140.
        val fillEnd = (interpolatedValue * width).toInt()
        updateGradient(fillEnd, height)
        canvas.drawRect(RectF(0f, 0f, fillEnd.toFloat(), progressBarHeight.toFloat()), gradientPaint!!)
      } else {
        // The stacked tail repaints in trackColor from the fill end to the right edge.
        paint.color = trackColor
        canvas.drawRect(
            interpolatedValue * width,
            0f,
            width.toFloat(),
            height.toFloat(),
            paint)
      }
    }
  }

  /**
   * Also marks the bar exceeded, which holds until the next animateTo call sets the flag again.
   */
  fun setExcessColor(color: Int) {
    excessColor = color
    exceeded = true
  }

  /**
   * Only values strictly above 1 count as exceeded: 1.2 sets exceeded and animates to full, while
   * 1.0 does not set it.
   */
  fun setPercentage(percentage: Float) {
    animateTo(percentage, percentage > 1f)
  }
}
