/*
 * Image button that takes a style type and an enabled flag from XML attributes and then applies
 * padding, minimum size, background and tint for that type. Any drawable set on it is redrawn into
 * a bitmap scaled by the user's font scale, so icons grow along with text.
 */
package com.symetia.designsystem.buttons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.core.Styleables
import com.dalvevan.mobile.norririx.R
import androidx.appcompat.widget.AppCompatImageButton

class IconButton : AppCompatImageButton {

    /**
     * Index into IconButtonType.values(), so only 0 (Default) and 1 (Destructive) are valid.
     */
    var typeIndex: Int = 0

    val iconButtonType: IconButtonType
        get() = IconButtonType.values()[typeIndex]

    enum class IconButtonType {
        Default, Destructive
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.theme.obtainStyledAttributes(
            attrs, Styleables.iconButtonAttrs, 0, 0
        ).apply {
            // Attribute index 1 is the type and index 0 is the enabled flag, in the order of
            // Styleables.iconButtonAttrs.
            typeIndex = getInteger(1, 0)
            isEnabled = getBoolean(0, true)
            recycle()
        }
        setupStyle(IconButtonType.values()[typeIndex])
    }

    override fun setImageDrawable(src: Drawable?) {
        // Scale the drawable by the user's font scale before displaying it
        val bd = src?.let {
            val fontScale: Float = resources.configuration.fontScale
            // For example, a 24 px icon at a font scale of 1.3 becomes 31 px, since 31.2 is cut to
            // an Int.
            val bitmap = Bitmap.createBitmap((it.intrinsicWidth * fontScale).toInt(), (it.intrinsicHeight * fontScale).toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            src.draw(canvas)
            BitmapDrawable(getResources(), bitmap)
        }
        // A null source stays null and clears the image.
        super.setImageDrawable(bd)
    }

    fun setupStyle(iconButtonType: IconButtonType) {
        // The same dimension is used for both minimums, so the smallest button is square.
        minimumHeight = resources.getDimensionPixelSize(
            R.dimen
                .buttonMinWidthText
        )
        minimumWidth = resources.getDimensionPixelSize(
            R.dimen
                .buttonMinWidthText
        )
        val newPadding: Int =
            resources.getDimensionPixelSize(R.dimen.spacingHalf)
        setPadding(
            newPadding,
            newPadding,
            newPadding,
            newPadding
        )
        when (iconButtonType) {
            IconButtonType.Destructive -> {
                setBackgroundResource(R.drawable.bg_icon_button_destructive)
                imageTintList =
                    context.getColorStateList(R.color.icon_button_destructive_color)
            }
            IconButtonType.Default -> {
                setBackgroundResource(R.drawable.bg_icon_button_default)
                // Default tint is applied only if an image is already set when the style runs,
                // while Destructive always sets its tint.
                if (drawable != null) {
                    imageTintList =
                        context.getColorStateList(R.color.icon_button_default_color)
                }
            }
        }
    }
}
