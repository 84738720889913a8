/*
 * Replaces every drawable given to this image view with a bitmap copy drawn at the drawable's
 * intrinsic size times the system font scale, so icons grow along with text. Passing null clears
 * the image without scaling.
 */
package com.symetia.designsystem.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 *
 * Custom_ImageView that scales the drawable it is given by the font scale
 */
class IconImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    override fun setImageDrawable(drawable: Drawable?) {
        val myDrawable: Drawable? = drawable

        if (myDrawable != null) {
            // The result is truncated. For example, a 24 px wide icon at font scale 1.3 gives
            // 31.2, which becomes 31 px.
            val newSize = (resources.configuration.fontScale * myDrawable.intrinsicWidth).toInt()
            val newHeight = (resources.configuration.fontScale * myDrawable.intrinsicHeight).toInt()

            // ARGB_8888 keeps an alpha channel, so the transparent parts of the icon stay
            // transparent in the copy.
            val resizedBitmap =
                Bitmap.createBitmap(newSize, newHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resizedBitmap)
            // The bounds are set to the whole canvas, so the drawable is stretched to the scaled
            // size rather than drawn at its original size.
            myDrawable.setBounds(0, 0, canvas.width, canvas.height)
            myDrawable.draw(canvas)

            val resizedDrawable = BitmapDrawable(resources, resizedBitmap)
            super.setImageDrawable(resizedDrawable)
        } else{
            super.setImageDrawable(null)
        }
    }
}
