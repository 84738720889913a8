/*
 * Builds a white, focusable popup next to an anchor view, with an optional heading and a
 * description. getTooltipPosition picks END, BOTTOM or TOP from the screen room around the anchor.
 * showTooltip turns that choice into x and y offsets, using the popup's measured size. The
 * optional action runs when the popup is dismissed.
 */
package app.image.glide

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.ui.binding.DetailTextBinding
import com.dalvevan.mobile.norririx.R

object TooltipHelper {
  fun showTooltip(
    anchor: View,
    heading: String? = null,
    description: String,
    action: (() -> Unit)? = null
  ) {
    val context = anchor.context
    val binding =
      DetailTextBinding.inflate(LayoutInflater.from(context), null, false)
    val tooltipPopupWindow = PopupWindow(context).apply {
      contentView = binding.root
      isOutsideTouchable = true
      // A touchable outside area plus focus lets a tap elsewhere close the popup.
      isFocusable = true
      setBackgroundDrawable(ColorDrawable(Color.WHITE))
      elevation = context.resources.getDimensionPixelSize(R.dimen.tooltip_shadow).toFloat()
    }
    if (heading == null) {
      binding.heading.hide()
    } else {
      binding.heading.text = heading
      binding.heading.show()
    }
    binding.description.text = description
    val popupContent = tooltipPopupWindow.contentView
    // The content is measured unconstrained so it reports its natural size before it is shown; the
    // offsets below depend on that size.
    popupContent.measure(
        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
    )
    val tooltipWidth = popupContent.measuredWidth
    val tooltipHeight = popupContent.measuredHeight
    val offset = context.resources.getDimensionPixelSize(R.dimen.tooltip_position_offset)
    val tooltipPosition = getTooltipPosition(anchor)
    // For BOTTOM or TOP the popup shifts left by half its width and then right by two offsets; for
    // example, a 300 px width with a 10 px offset gives -150 + 20 = -130.
    var xOffset = when (tooltipPosition) {
      Gravity.END -> offset
      else -> tooltipWidth / -2 + offset * 2
    }
    // BOTTOM leaves an offset gap below the anchor. END lifts the popup by the anchor's height so
    // its top lines up with the anchor's top. TOP lifts it above the anchor; for example, a 200 px
    // tooltip, 10 px offset and 48 px anchor give -258.
    var yOffset = when (tooltipPosition) {
      Gravity.BOTTOM -> offset
      Gravity.END -> -anchor.height
      else -> -tooltipHeight + -(offset + anchor.height)
    }

    tooltipPopupWindow.showAsDropDown(anchor, xOffset, yOffset, getTooltipPosition(anchor))
    tooltipPopupWindow.setOnDismissListener(TooltipDismissListener(action))
  }

  fun getTooltipPosition(view: View): Int {
    val context = view.context
    val screenWidth = context.resources.displayMetrics.widthPixels
    val screenHeight = context.resources.displayMetrics.heightPixels
    val tooltipWidth = context.resources.getDimensionPixelSize(R.dimen.tooltip_width)
    val offset = context.resources.getDimensionPixelSize(R.dimen.tooltip_position_offset)
    return when {
      // END needs room both to the right and below. For example, on a 1080 px wide screen with a
      // 400 px tooltip and a 20 px offset, view.right must be below 640.
      view.right + tooltipWidth + offset * 2 < screenWidth &&
          view.bottom + tooltipWidth + offset * 2 < screenHeight -> {
        return Gravity.END
      }
      // BOTTOM is chosen when only the space below is enough, and TOP is the fallback when neither
      // check passes.
      view.bottom + tooltipWidth + offset * 2 < screenHeight -> {
        return Gravity.BOTTOM
      }
      else -> Gravity.TOP
    }
  }
}
