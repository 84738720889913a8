/*
 * Shows a last-updated label with an optional refresh hint and divider, configured once from XML
 * and then through setLastUpdated. Two XML flags are read once at construction and act as upper
 * limits or defaults for later calls.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.ui.binding.DualViewBinding
import app.image.glide.setVisibility
import app.image.glide.show
import com.dalvevan.mobile.norririx.R

class LastUpdatedStatusPullDownToRefreshView(context: Context,
                                             attrs: AttributeSet?) :
    ConstraintLayout(
            context, attrs, 0) {

    val binding = DualViewBinding.inflate(LayoutInflater.from(context), this)

    val lastUpdatedText: String
        get() {
            return binding.lastUpdatedPullDownToRefreshText.text.toString()
        }

    private val showRefreshText: Boolean
    private val showDivider: Boolean

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.LastUpdatedStatusPullDownToRefresh, 0, 0)
        try {
            // Both flags default to true when the attribute is absent from the layout.
            showRefreshText = typedArray.getBoolean(0, true)
            showDivider = typedArray.getBoolean(1, true)

            // Level 0 turns off ConstraintLayout's layout optimizations for this view.
            setOptimizationLevel(0)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The content description is set only when requested; otherwise the previous one stays. The
     * divider follows the XML flag unless the caller overrides it.
     */
    fun setLastUpdated(lastUpdated: String, refreshable: Boolean, showContentDescription: Boolean = false, dividerVisible: Boolean = showDivider) {
        binding.run {
            lastUpdatedPullDownToRefreshText.text = lastUpdated
            if (showContentDescription) {
                lastUpdatedPullDownToRefreshText.contentDescription =
                    context.getString(R.string.lastUpdatedContentDescriptionForList, lastUpdated)
            }
            // The refresh hint appears only when the XML allows it and the caller passes
            // refreshable, so showRefreshText false hides it on every call.
            refreshPullDownToRefreshText.setVisibility(showRefreshText && refreshable)
            dividerView.setVisibility(dividerVisible)
            lastUpdatedPullDownToRefreshText.show()
        }
    }
}
