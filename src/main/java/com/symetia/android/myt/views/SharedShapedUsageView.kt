/*
 * Shows a shared header and a service id as two text rows inflated into this ConstraintLayout,
 * styled through the sharedShapedUsageViewStyle theme attribute.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TwoLineTextBinding
import com.dalvevan.mobile.norririx.R

class SharedShapedUsageView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, R.attr.sharedShapedUsageViewStyle) {

    private val binding: TwoLineTextBinding =
        TwoLineTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each setter writes the same string to text and content description, so screen readers
     * announce exactly what is displayed.
     */
    private fun setSharedHeader(sharedHeader: String) {
        binding.sharedHeader.run {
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
