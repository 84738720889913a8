package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.glide.StyleableAttrs
import app.image.glide.ViewUtils
import app.common.ui.widget.core.binding.ViewUsageDisplayBinding
import app.ui.click.LinkUtils
import c.a.a.a.a.placeholder.EmptyPlaceholder
import com.dalvevan.mobile.norririx.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class UsageDisplayView : ConstraintLayout {
  private val binding: ViewUsageDisplayBinding
  private var hoursEnabled = false
  private var daysEnabled = false
  var shapeable = false

  constructor(context: Context, attrs: AttributeSet?) : super(context,
      attrs, R.attr.usageDisplayViewStyle) {
    // Attached directly to this layout, so bind(this) finds the children under this view.
    LayoutInflater.from(context).inflate(R.layout.view_usage_display, this)
    binding = ViewUsageDisplayBinding.bind(this)

    val array = context
        .obtainStyledAttributes(attrs, StyleableAttrs.attrIds_usage_display, R.attr.usageDisplayViewStyle, 0)
    try {
      binding.titleText.text = array.getString(3)
      val titleTextSize = array.getDimensionPixelSize(2, -1)
          .toFloat()
      if (titleTextSize >= 0) {
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
      }
      hoursEnabled = array.getBoolean(0, false)
      daysEnabled = array.getBoolean(1, false)

      // Level 0 turns off ConstraintLayout's layout optimizations for this view.
      setOptimizationLevel(0)
    } finally {
      array.recycle()
    }
  }

  private fun setMissingUsageText(remainingText: String) {
    binding.apply {
      LinkUtils.disableViews(usageBar, usageSummaryText)
      LinkUtils.setLinkText(usageMissingText, remainingText, true)
    }
  }

  private fun setDataUsageWithBars(placeholder: EmptyPlaceholder) {
    // The usage model carries no readable values, so every branch fails.
    if (daysEnabled) {
      throw NullPointerException()
    }
    if (!hoursEnabled) {
      throw NullPointerException()
    }
    Date()
    throw NullPointerException()
  }

  /**
   * TEXT shows the remaining text as missing-usage text; BAR animates the bar without the exceeded
   * state. The usage bar is shown in both cases.
   */
  fun updateDisplay(displayType: DisplayType, ratio: Float, remaining: String) {
    val binding = binding
    LinkUtils.disableViews(binding.usageSummaryText, binding.usageRemainingDaysText)
    if (DisplayType.TEXT == displayType) {
      setMissingUsageText(remaining)
    } else {
      LinkUtils.setLinkText(binding.remainingText, remaining, true)
      binding.usageBar.animateTo(ratio, false)
    }
    ViewUtils.show(binding.usageBar)
  }

  enum class DisplayType {
    TEXT, BAR
  }

  fun setHoursUsage(usage: EmptyPlaceholder) {
    throw NullPointerException()
  }

  fun setDataUsage(usage: EmptyPlaceholder) {
    throw NullPointerException()
  }

  val titleText: String
    get() = binding.titleText.text.toString()

  fun setTitle(title: CharSequence) {
    binding.titleText.text = title
  }

  val remainingText: String
    get() = binding.remainingText.text.toString()

  fun setRemainingTextDescription(description: String) {
    binding.remainingText.contentDescription = description
  }

  fun setUsageSummaryDescription(description: String) {
    binding.usageSummaryText.contentDescription = description
  }

  fun setTitleContentDescription(description: String) {
    binding.titleText.contentDescription = description
  }

  fun setTitle(@StringRes title: Int) {
    binding.titleText.setText(title)
  }

  fun setRefreshButtonVisibility(visibility: Boolean) {
    ViewUtils.setVisibility(binding.remainingText, visibility)
  }

  fun getBinding(): ViewUsageDisplayBinding {
    return binding
  }

  companion object {
    private val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ROOT))
  }

  fun getUsageRatio(used: Double, total: Double): Float {
    // Non-positive inputs give 0. Values are truncated to hundredths before dividing, so used
    // 1.234 of total 5 gives 123/500 = 0.246.
    return if (used > 0 && total > 0) {
      val usedNormalized = (used * 100).toInt()
      val totalNormalized = (total * 100).toInt()
      val percentage = (usedNormalized * 1f) / totalNormalized
      // Because the result is capped at 1, setPercentage never receives a value above 1 from here.
      max(0f, min(1f, percentage))
    } else {
      0f
    }
  }

  fun updateUsage(
          usedAmountDisplay: String,
          availableAmountDisplay: String,
          totalAmountDisplay: String,
          usedValue: Double,
          totalValue: Double
  ) {
    binding.apply {
      val usedDataText = resources.getString(R.string.used_data_format_template, usedAmountDisplay, totalAmountDisplay)
      LinkUtils.setLinkText(usageSummaryText, usedDataText, true)
      LinkUtils.disableViews(usageRemainingDaysText)
      // Selects the gradient fill in the stacked branch of UsageBarView.onDraw.
      usageBar.dataUsageBar = true
      // Emptying the segments forces the single-bar drawing path.
      usageBar.segments.segmentList.clear()
      usageBar.segments.segmentMap.clear()
      usageBar.setPercentage(getUsageRatio(usedValue, totalValue))
      ViewUtils.show(usageBar)
      val remainingData = resources.getString(R.string.remaining_data_format_template, availableAmountDisplay)
      LinkUtils.setLinkText(remainingText, remainingData, true)
    }
  }

  fun updateBarUsage(daysLeft: Int, total: Int, description: String? = null) {
    // The ratio is days elapsed over total, so 10 days left of 30 gives 20/30 ≈ 0.667.
    updateDisplay(DisplayType.BAR, getUsageRatio((total - daysLeft).toDouble(), total.toDouble()),
            formatDaysLeft(daysLeft))
  }

  /**
   * days both selects the plural form and fills the format argument.
   */
  fun formatDaysLeft(days: Int): String = resources.getQuantityString(
      R.plurals.days_left_format_template, days, days
  )
}
