/*
 * Inflates a progress layout into this LinearLayout, binds it, and sets the progress text from a
 * styled string attribute. The text property has no backing field: it reads and writes the bound
 * text view directly.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.BarTextBinding
import app.image.glide.setTextOrHide
import com.dalvevan.mobile.norririx.R

class GradientLoadingBarWithText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, R.attr.gradientLoadingBarView) {

    /**
     * Public, so callers can reach the inflated child views directly.
     */
    val binding: BarTextBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_gradient_bar_with_progress_layout, this)
        binding = BarTextBinding.bind(this)

        // binding must be assigned before this block, because the progressBarText setter writes
        // through it.
        context.obtainStyledAttributes(attrs, R.styleable.GradientLoadingBarWithText, R.attr.gradientLoadingBarView, 0)
            .apply {
                try {
                    // The getter of this property always returns a String from the text view, even
                    // though its type is nullable.
                    progressBarText = getString(0)
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Text of the progress text view
     */
    var progressBarText: String?
        get() = binding.progressTextView.text.toString()
        set(value) = binding.progressTextView.setTextOrHide(value)
}
