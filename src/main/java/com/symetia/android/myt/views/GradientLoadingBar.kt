/*
 * An always-indeterminate ProgressBar whose spinner is a SpinnerDrawable, with its ring dimensions
 * chosen from a styled size integer that defaults to 3.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import app.ui.spinner.SpinnerDrawable
import com.dalvevan.mobile.norririx.R

class GradientLoadingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ProgressBar(context, attrs) {

    private var size: Int = 3
    
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.GradientCircularComponent, 0, 0).apply {
            try {
                size = getInteger(0, 3)
            } finally {
                recycle()
            }
        }

        isIndeterminate = true
        SpinnerDrawable(context).apply {
            // Only 1, 2 and 3 are handled, so size 2 gives (8f, 3f). Any other value leaves the
            // drawable's own dimensions untouched.
            when (size) {
                1 -> setRingDimensions(6f, 2f)
                2 -> setRingDimensions(8f, 3f)
                3 -> setRingDimensions(20f, 4f)
            }
            invalidateSelf()
            indeterminateDrawable = this
        }
    }
}
