/*
 * A vertical LinearLayout that shows a title text view above a value text view, both taken from
 * one inflated binding. Text and text appearance are read from XML attributes at construction, and
 * the setters change them later. Each text setter also makes both its text view and the whole
 * layout visible. Setting a content description removes both text views from accessibility, so the
 * layout is read as a single item.
 */
package app.image.glide

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import app.ui.binding.ViewTitleValueVerticalBinding
import com.dalvevan.mobile.norririx.R

/**
 * It creates the view title and value vertically column one on an another column
 */
class TitleValueVerticalView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = R.attr.titleWithValueVerticalView
) : LinearLayout(context, attrs, defStyle) {

  /**
   * Both getters read the views at call time, so they reflect text set later as well as text from
   * XML.
   */
  val message: String get() = binding.valueTextView.text.toString()
  val title: String get() = binding.titleTextView.text.toString()

  /**
   * The two-argument inflate attaches the layout's children directly to this view.
   */
  val binding: ViewTitleValueVerticalBinding = ViewTitleValueVerticalBinding.inflate(
      LayoutInflater.from(context),
      this
  )

  /**
   * This block runs after binding is assigned, because property initialisers and init blocks run
   * in source order. Moving it above binding would make it read an unset property.
   */
  init {
    orientation = VERTICAL
    // Attributes are read from the layout and the style that defStyle points to. A missing titleTextStyle falls
    // back to HeadingD, and a missing valueTextStyle falls back to TextBody.
    val typedArray =
      context.obtainStyledAttributes(
          attrs, R.styleable.titleWithValueVerticalView, defStyle, 0
      )
    try {
      val titleText = typedArray.getString(R.styleable.titleWithValueVerticalView_titleText)
      val titleTextStyle = typedArray.getResourceId(
          R.styleable.titleWithValueVerticalView_titleTextStyle, R.style.HeadingD
      )
      val valueText = typedArray.getString(R.styleable.titleWithValueVerticalView_valueText)
      val valueTextStyle = typedArray.getResourceId(
          R.styleable.titleWithValueVerticalView_valueTextStyle, R.style.TextBody
      )

      // Text is applied and the view shown only when the attribute is present; otherwise the view
      // keeps the visibility from its layout.
      if (titleText != null) {
        binding.titleTextView.setText(titleText)
        binding.titleTextView.show()
      }
      // The text appearance is applied even without text, so the fallback style is in place before
      // a later setTitleText call.
      binding.titleTextView.setTextAppearance(titleTextStyle)

      if (valueText != null) {
        binding.valueTextView.setText(valueText)
        binding.valueTextView.show()
      }
      binding.valueTextView.setTextAppearance(valueTextStyle)
    } finally {
      // Recycling in finally releases the TypedArray even if a lookup throws.
      typedArray.recycle()
    }
  }

  override fun setContentDescription(contentDescription: CharSequence?) {
    binding.valueTextView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    binding.titleTextView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    super.setContentDescription(contentDescription)
  }

  fun setTitle(resId: Int) {
    setTitleText(resources.getString(resId))
  }

  /**
   * isHeading only takes effect on API 28 and later, and passing false never clears a heading that
   * was set earlier.
   */
  fun setTitleText(
    textValue: CharSequence,
    isHeading: Boolean = false
  ) {
    binding.titleTextView.apply {
      text = textValue
      show()
      // Accessibility headings are only available from API 28
      if (isHeading && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        isAccessibilityHeading = isHeading
      }
    }
    // This show() acts on the whole layout, so a hidden layout becomes visible once a title is
    // set.
    show()
  }

  fun setTitleTextStyle(@StyleRes resId: Int) {
    binding.titleTextView.setTextAppearance(resId)
  }

  fun setValue(@StringRes resId: Int) {
    setValue(resources.getString(resId))
  }

  fun setValue(textValue: CharSequence) {
    binding.valueTextView.apply {
      text = textValue
      show()
    }
    show()
  }

  fun setValueTextStyle(@StyleRes resId: Int) {
    binding.valueTextView.setTextAppearance(resId)
  }
}
