package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.common.ui.base.databinding.ViewSharedShapedUsageDisplayBinding
import com.dalvevan.mobile.norririx.R

/**
 * Unset attributes fall back to the sharedShapedUsageViewStyle theme attribute.
 */
class SharedShapedUsageView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, R.attr.sharedShapedUsageViewStyle) {

    private val binding: ViewSharedShapedUsageDisplayBinding =
        ViewSharedShapedUsageDisplayBinding.inflate(LayoutInflater.from(context), this)

    private fun setSharedHeader(sharedHeader: String) {
        binding.sharedHeader.run {
            // The content description mirrors the text, so screen readers announce exactly what is
            // shown.
            text = sharedHeader
            contentDescription = sharedHeader
        }
    }

    private fun setSharedServiceSubText(serviceId: String) {
        binding.sharedServiceSubText.run {
            text = serviceId
            contentDescription = serviceId
        }
    }
}
