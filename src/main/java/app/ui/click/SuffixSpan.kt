package app.ui.click

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Draws the text it covers with suffix appended, in the same paint, and reports a width for both
 * together so that layout leaves room for the suffix.
 */
class SuffixSpan(var suffix: String) : ReplacementSpan() {

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int,
        y: Int, bottom: Int, paint: Paint) {
        canvas.drawText(text.subSequence(start, end).toString() + suffix, x, y.toFloat(), paint)
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int,
        fm: Paint.FontMetricsInt?): Int {
        // The sum is truncated, not rounded: widths of 40.6 and 12.7 give 53.
        return (paint.measureText(suffix) + paint.measureText(text, start, end)).toInt()
    }

}
