/*
 * Text view that re-centres its right compound drawable against the drawn glyphs. It also reports
 * taps on the left or right drawable area through callbacks. onDraw recomputes the drawable bounds
 * on every draw before the base class paints. onTouchEvent checks the down position against the
 * padded edges only when the matching flag is set.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.roundToInt

class DrawableTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : AppCompatTextView(context, attributeSet, 0) {

    /**
     * Extra downward offset in pixels added to both edges of the shifted drawable bounds.
     */
    private val margin = 4

    // Drawable click handling
    var onDrawableLeftClicked: () -> Unit = {}
    var onDrawableRightClicked: () -> Unit = {}

    /**
     * Both flags start false, so the callbacks above run only after a caller enables them.
     */
    var handleDrawableLeftClick = false
    var handleDrawableRightClick = false

    override fun onDraw(canvas: Canvas?) {
        // nothing is drawn while the text is empty
        if (!text.isNullOrEmpty()) {
            compoundDrawables[2]?.let { drawable ->
                val fontMetrics = paint.fontMetricsInt
                val drawableGap = Rect()
                paint.getTextBounds(text.toString(), 0, length(), drawableGap)
                val descent = fontMetrics.top
                // Distance from the font's top line down to the actual top of this text's glyphs.
                val fontHeightOffset = drawableGap.top - descent
                val fontHeightOffsetInt = fontHeightOffset.toDouble().roundToInt()
                // Example: height 100, drawable 24 high, paddingTop 10 and offset 8 give 38 - 8 -
                // 5 = 25, so the bounds become top -21 and bottom 3. A negative result keeps the
                // drawable at 0..intrinsicHeight.
                if ((height - drawable.intrinsicHeight) / 2 - fontHeightOffsetInt - (paddingTop / 2) < 0)
                    drawable.setBounds(0,0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                else
                    drawable.setBounds(0,
                        -((height - drawable.intrinsicHeight) / 2 - fontHeightOffsetInt - (paddingTop / 2)) + margin,
                        drawable.intrinsicWidth,
                        (drawable.intrinsicHeight - (height - drawable.intrinsicHeight) / 2 + fontHeightOffsetInt + (paddingTop / 2)) + margin)
            }
            super.onDraw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val loc = IntArray(2)
            getLocationOnScreen(loc)

            // totalPaddingRight includes the right drawable and its padding, so this zone is the
            // drawable's column in screen coordinates. The right side is checked before the left.
            if (handleDrawableRightClick && event.rawX >= (loc[0] + width - totalPaddingRight)) {
                onDrawableRightClicked()
                // Returning true keeps this down event from super.onTouchEvent.
                return true
            }

            if (handleDrawableLeftClick && event.rawX <= (loc[0] + totalPaddingLeft)) {
                onDrawableLeftClicked()
                return true
            }
        }
        return super.onTouchEvent(event)
        } ?: return super.onTouchEvent(event)

    }
}
