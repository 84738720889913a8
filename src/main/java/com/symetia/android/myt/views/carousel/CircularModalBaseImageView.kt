/*
 * Inflates a circular image layout into this ConstraintLayout, starts it unselected and swallows
 * touches; callers set the image by resource id and toggle selection.
 */
package com.symetia.android.myt.views.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvevan.mobile.norririx.R

class CircularModalBaseImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    init {
        // Passing true attaches the inflated views directly as children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_circle_modal_base_image, this, true)
        isSelected = false
        // Returning true consumes every touch event on this view.
        setOnTouchListener { _, _ -> true }
    }

    fun setImage(imageRes: Int) {
        findViewById<ImageView>(R.id.circleItemFullImageView).setImageResource(imageRes)
    }

    fun setSelectedStatus(status: Boolean) {
        isSelected = status
    }
}
