/*
 * Shows a last-updated label next to a refresh control whose text, progress bar and icon switch
 * between an updating state and an idle refresh-now state. A boolean styled attribute, read once
 * at construction, decides whether the refresh control is managed at all; when it is off,
 * setLastUpdated only changes the label. Clicks on the refresh text go to a
 * LastUpdatedClickListener built with this view and its context, and onRefreshClick is a callback
 * property that defaults to doing nothing.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.glide.LastUpdatedClickListener
import app.ui.binding.LastUpdatedStatusViewBinding
import app.image.glide.ViewUtils
import app.image.glide.hide
import app.image.glide.setAccessibilityDelegateAsButton
import app.image.glide.show
import com.dalvevan.mobile.norririx.R

class LastUpdatedStatusView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, DEFAULT_VALUE) {

    val binding: LastUpdatedStatusViewBinding = LastUpdatedStatusViewBinding.inflate(LayoutInflater.from(context), this)
    var onRefreshClick: () -> Unit = {}
    @JvmField
    var isRefreshing: Boolean = false
    val lastUpdatedText: TextView get() = binding.lastUpdatedText
    @JvmField
    val refreshEnabled: Boolean

    init {
        // Level 0 turns off ConstraintLayout's measurement optimizations for this layout.
        setOptimizationLevel(0)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.LastUpdatedStatusView, DEFAULT_VALUE, DEFAULT_VALUE)
        refreshEnabled = try {
            // Index 0 is the first attribute of the styleable, and a missing value counts as
            // enabled; recycle runs in finally so the TypedArray is released even if reading
            // throws.
            typedArray.getBoolean(0, true)
        } finally {
            typedArray.recycle()
        }
        binding.refreshText.setOnClickListener(LastUpdatedClickListener(this, context))
    }

    fun setLastUpdated(lastUpdated: String, isCached: Boolean) {
        if (refreshEnabled) {
            // Cached data puts the control back in its idle refresh state, while fresh data
            // disables the refresh text, progress bar and icon together.
            if (isCached) {
                setRefreshing(false)
            } else {
                ViewUtils.disableViews(binding.refreshText, binding.progressBar, binding.refreshIcon)
            }
        }
        binding.lastUpdatedText.text = lastUpdated
    }

    fun setRefreshing(isRefreshing: Boolean) {
        // The refresh text is shown on every call, even if it was hidden before; isRefreshing then
        // records the state just applied.
        binding.refreshText.show()
        this.isRefreshing = isRefreshing
        if (isRefreshing) {
            binding.refreshText.text = context.getString(R.string.updating)
            binding.progressBar.show()
            binding.refreshIcon.hide()
        } else {
            binding.refreshText.text = context.getString(R.string.refresh_now)
            binding.refreshText.setAccessibilityDelegateAsButton()
            binding.progressBar.hide()
            binding.refreshIcon.show()
        }
    }

    fun setLastUpdatedText(lastUpdated: String) {
        binding.lastUpdatedText.text = lastUpdated
    }

    fun setLastUpdatedTextFocusable(focusable: Boolean) {
        binding.lastUpdatedText.isFocusable = focusable
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
