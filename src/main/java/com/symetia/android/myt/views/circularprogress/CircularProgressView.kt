/*
 * Shows a progress ring with a percentage label, built from an inflated binding that holds the
 * ring view and a text view. At construction it reads fill percent, start angle, stroke width,
 * size and animation flag from styled attributes. It sizes itself to one of three square
 * dimensions with matching text sizes and pushes the ring values into the binding. setProgress
 * later updates the ring and label, and restarts the ring's animation when animation is on.
 */
package com.symetia.android.myt.views.circularprogress

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalvevan.mobile.norririx.R
import app.image.glide.StyleableAttrs
import app.ui.binding.ProgressRowBinding
import app.image.glide.dp2px
import app.image.glide.isFontScaled
class CircularProgressView(context: Context, var attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    enum class ProgressViewSize {
        SMALL, MEDIUM, LARGE
    }

    /**
     * Square edge length in pixels, set by setProgressViewSize and used both for this view's
     * layout params and as the measure cap in onMeasure.
     */
    private var sizePx: Int = 0
    /**
     * Default stroke width in dp, converted with dp2px when the attribute is missing.
     */
    private val fixedStrokeWidth = 4
    val binding: ProgressRowBinding =
        ProgressRowBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Overwritten in init, where the attribute default is 75, so 1f never reaches the ring.
     */
    private var percent: Float = 1f
    private var strokeWidth: Float = 0f
    private var startAngle = 0f
    private var sizeIndex = 0
    private var textSizePx = 16.0f
    private var animated = false

    init {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, StyleableAttrs.circularProgressView, 0, 0)
        val animTypedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.circularProgressView, 0, 0)
        try {
            percent = typedArray.getFloat(1, 75f)
            // Adding 270 puts an offset of 0 at the top of the circle, since Canvas angles start
            // at three o'clock and run clockwise.
            startAngle = 270f + typedArray.getFloat(3, 0f)
            strokeWidth = typedArray.getDimensionPixelSize(
                4,
                dp2px(fixedStrokeWidth).toInt()
            ).toFloat()
            // The ordinal must be 0 to 2; setProgressViewSize indexes ProgressViewSize.values()
            // with it, and any other value throws ArrayIndexOutOfBoundsException.
            sizeIndex = animTypedArray.getInteger(
                2,
                ProgressViewSize.SMALL.ordinal
            )
            animated = animTypedArray.getBoolean(0, false)
        } finally {
            typedArray.recycle()
            animTypedArray.recycle()
        }
        // Runs before the ring is configured, so the square size and text size are fixed before
        // setProgress fills in the label.
        setProgressViewSize(sizeIndex)
        binding.circularProgressView.apply {
            this.percent = this@CircularProgressView.percent
            this.startAngle = this@CircularProgressView.startAngle
            this.strokeWidth = this@CircularProgressView.strokeWidth
        }
        // Truncates to a whole number: 75.6f gives "75%".
        val percentStr = "${percent.toInt()}%"
        setProgress(percent, percentStr)
    }

    private fun setProgressViewSize(sizeIndex: Int) {
        when (ProgressViewSize.values()[sizeIndex]) {
            ProgressViewSize.SMALL -> {
                sizePx = resources.getDimension(R.dimen.cpv_small).toInt()
                textSizePx = resources.getDimension(R.dimen.text_14sp)
                if (context.isFontScaled()) {
                    // When the system font is scaled, a fixed dip size replaces the scaled text
                    // size, so the label still fits the small ring.
                    binding.progressTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        18.199999f
                    )
                }
            }
            ProgressViewSize.MEDIUM -> {
                sizePx = resources.getDimension(R.dimen.cpv_medium).toInt()
                textSizePx = resources.getDimension(R.dimen.text_20sp)
                if (context.isFontScaled()) {
                    binding.progressTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        26f
                    )
                }
            }
            ProgressViewSize.LARGE -> {
                sizePx = resources.getDimension(R.dimen.cpv_large).toInt()
                textSizePx = resources.getDimension(R.dimen.text_20sp)
                if (context.isFontScaled()) {
                    binding.progressTextView.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        26f
                    )
                }
            }
        }
        // The textSize setter takes sp, so the pixel dimension is divided by density: 42 px at
        // density 3 gives 14.
        if (context.isFontScaled().not()) {
            binding.progressTextView.textSize = textSizePx / resources.displayMetrics.density
        }
        val params = FrameLayout.LayoutParams(
            sizePx,
            sizePx
        )
        layoutParams = params
    }

    /**
     * Accepts any value; only the animation target is clamped to 0..1: 150 animates to 1, -10 to
     * 0, and 40 to 0.4.
     */
    fun setProgress(value: Float, progressText: String) {
        percent = value
        binding.circularProgressView.percent = value
        if (animated) {
            with(binding.circularProgressView) {
                // Resets the ring to empty, so each call animates from 0 rather than from the
                // previous value.
                interpolatedValue = 0f
                animateTo(
                    when {
                        1f < percent / 100 -> 1f
                        0f > percent / 100 -> 0f
                        else -> percent / 100
                    }
                )
            }
        }
        binding.progressTextView.text = progressText
    }

    fun getProgressText(): CharSequence {
        return binding.progressTextView.text
    }

    /**
     * Caps both dimensions at sizePx with AT_MOST, whatever the parent's specs are, so the
     * children are measured inside the square.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val finalHeight = MeasureSpec.makeMeasureSpec(sizePx, MeasureSpec.AT_MOST)
        val finalWidth = MeasureSpec.makeMeasureSpec(sizePx, MeasureSpec.AT_MOST)
        setMeasuredDimension(finalWidth, finalHeight)
        super.onMeasure(finalWidth, finalHeight)
    }
}
