/*
 * Draws a divider whose left margin is pushed past an icon, with the icon width scaled by the font
 * scale. The icon size comes from an XML attribute and is dropped to 0 at font scale 1.5 or more.
 * setDividerInsets can replace the size, margin and mirroring later. A nonzero size is applied
 * through updateLayoutParams, either immediately or when the view is attached, since layout params
 * normally exist only once the view has a parent. A zero size uses the plain margin helpers
 * instead.
 */
package com.symetia.designsystem.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.core.Styleables
import app.image.glide.isRtl
import app.image.glide.setMargins
import com.dalvevan.mobile.norririx.R

class LeftIconDivider(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    private var leftMargin = 0
    private var iconSize = 0
    private var mirrored = false

    init {
        context.theme.obtainStyledAttributes(attrs, Styleables.leftIconDivider, 0, 0).apply {
            try {
                iconSize = getDimensionPixelSize(0, 0)
            } finally {
                recycle()
            }
        }
        val configuration: Configuration = resources.configuration
        // Only the XML value is zeroed here. A nonzero size passed later to setDividerInsets is
        // still applied at large font scales.
        if (configuration.fontScale >= 1.5) {
            iconSize = 0
        }
    }

    fun setDividerInsets(leftMargin: Int, iconSize: Int, mirrored: Boolean) {
        this.iconSize = iconSize
        this.leftMargin = leftMargin
        this.mirrored = mirrored
        if (iconSize != 0) {
            updateLayoutParams()
        } else {
            // With mirroring in a right-to-left context, the margin is passed twice; otherwise it
            // is passed once.
            if (mirrored && context.isRtl()) {
                setMargins(leftMargin, leftMargin)
            } else {
                setMargins(leftMargin)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (iconSize != 0) {
            updateLayoutParams()
        }
    }

    /**
     * This does nothing unless the parent supplied margin params. For example, a left margin of
     * 16, an icon size of 24 and font scale 1.25 give a left margin of 16 + 30 = 46. In
     * right-to-left mode with mirroring, the right margin becomes the left margin minus spacing2x.
     */
    fun updateLayoutParams() {
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = resources.getDimensionPixelSize(R.dimen.divider_height)
                val newMarginRight =
                    if (context.isRtl() && mirrored) (this@LeftIconDivider.leftMargin - context.resources.getDimension(
                        R.dimen.spacing2x
                    )).toInt() else rightMargin

                setMargins(
                    this@LeftIconDivider.leftMargin + (iconSize * resources.configuration.fontScale).toInt(),
                    topMargin,
                    newMarginRight,
                    bottomMargin
                )
            }
            // Changing the params object in place does not trigger a new layout, so one is
            // requested explicitly.
            requestLayout()
        }
    }
}
