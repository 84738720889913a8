/*
 * Paints the whole view with a three-colour linear gradient that runs diagonally from the top-left
 * corner to the bottom-right corner. The init block reads the colours and the two stop positions
 * once from the styled attributes, falling back to resource colours and to 0.35 and 0.7. onDraw
 * turns these values into a shader on every pass.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvevan.mobile.norririx.R

class GradientBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, R.attr.gradientViewStyle) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var startColor: Int = 0
    private var middleColor: Int = 0
    private var endColor: Int = 0
    private var middlePosition: Float = 0f
    private var endPosition: Float = 0f

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.GradientViewStyle, R.attr.gradientViewStyle, 0).apply {
            try {
                startColor = getColor(
                    4,
                    ContextCompat.getColor(context, R.color.azure)
                )
                middleColor = getColor(
                    0,
                    ContextCompat.getColor(context, R.color.ulysses)
                )
                endColor = getColor(
                    2,
                    ContextCompat.getColor(context, R.color.jacaranda)
                )
                // With a base and parent base of 1, the fraction comes back unscaled, so 50% gives
                // 0.5. Values outside 0 to 1 are clamped, so 1.4 becomes 1.
                middlePosition =
                    getFraction(1, 1, 1, 0.35f)
                    .coerceIn(0f, 1f)
                endPosition = getFraction(3, 1, 1, 0.7f)
                    .coerceIn(0f, 1f)
            } finally {
                // Recycling in finally returns the array even if a read throws, so no read may
                // come after this call.
                recycle()
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The gradient is built from the current width and height, so its diagonal follows any
        // resize. The first stop is fixed at 0.
        val gradient = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(),
            intArrayOf(startColor, middleColor, endColor),
            floatArrayOf(0f, middlePosition, endPosition),
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
