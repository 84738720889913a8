/*
 * Inflates view_usage_data_display as a child of a ConstraintLayout and binds it. Title and body
 * texts and their sizes are filled from styled attributes. Getters read the current text from the
 * bound views, and setters go through ViewUtils.setTextOrHide. getBinding exposes the bound views
 * to callers.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.glide.StyleableAttrs
import app.image.glide.ViewUtils
import app.ui.binding.AccessibilityLayoutBinding
import com.dalvevan.mobile.norririx.R

class UsageDataView : ConstraintLayout {
  private val binding: AccessibilityLayoutBinding

  constructor(context: Context, attrs: AttributeSet?) : super(context,
      attrs, R.attr.usageDataViewStyle) {
    // Inflated without attaching to this and then added manually, so the binding binds to that
    // child root rather than to this.
    val root: View = LayoutInflater.from(context).inflate(R.layout.view_usage_data_display, this, false)
    addView(root)

    binding = AccessibilityLayoutBinding.bind(root)

    val array = context.obtainStyledAttributes(attrs, StyleableAttrs.attrIds_usage_data,
        R.attr.usageDataViewStyle, 0)
    try {
      binding.dataTitle.text = array.getString(2)
      binding.daysTitle.text = array.getString(3)
      binding.dataText.text = array.getString(1)
      // A default of -1 marks a missing attribute, so sizes are applied only when one is given, in
      // raw pixels. Index 4 sizes both titles and index 0 sizes both body texts.
      var titleTextSize = array.getDimensionPixelSize(4, -1)
          .toFloat()
      if (titleTextSize >= 0) {
        binding.dataTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        binding.daysTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
      }

      titleTextSize = array.getDimensionPixelSize(0, -1)
          .toFloat()
      if (titleTextSize >= 0) {
        binding.dataText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        binding.daysText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
      }
    } finally {
      array.recycle()
    }
  }

  /**
   * Each getter converts the view's current text, so it reflects later setter calls.
   */
  val dataTitle: String
    get() = binding.dataTitle.text.toString()

  fun setDataTitle(text: CharSequence) {
    ViewUtils.setTextOrHide(binding.dataTitle, text)
  }

  val dataBodyText: String
    get() = binding.dataText.text.toString()

  val daysTitle: String
    get() = binding.daysTitle.text.toString()

  fun setDaysTitle(text: CharSequence) {
    ViewUtils.setTextOrHide(binding.daysTitle, text)
  }

  val daysBodyText: String
    get() = binding.daysText.text.toString()

  fun setResetInfoText(text: CharSequence) {
    ViewUtils.setTextOrHide(binding.resetInfo, text)
  }

  fun getBinding(): AccessibilityLayoutBinding {
    return binding
  }
}
