/*
 * Builds a vertical column of an icon above a title by inflating a layout into itself. Styled
 * attributes choose the icon drawable, the icon size, either a left-aligned or a centred
 * arrangement, and the title text. setText copies the title into the content description, but
 * setSpannable does not. Accessibility services are told the view is a Button.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import app.ui.binding.IconTextBinding
import com.dalvevan.mobile.norririx.R
import android.content.res.TypedArray

class IconWithTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, R.attr.iconWithTitleStyle, 0) {

    private val binding: IconTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_icon_with_title_layout, this)
        binding = IconTextBinding.bind(this)

        orientation = VERTICAL

        context.obtainStyledAttributes(attrs, R.styleable.IconWithTitleView, R.attr.iconWithTitleStyle, 0)
            .apply {
                try {
                    getDrawable(2)?.let {
                        binding.icon.setImageDrawable(it)
                    }

                    // A missing attribute keeps WRAP_CONTENT; a present dimension is truncated to
                    // whole pixels.
                    val w = getDimensionPixelOffset(4, LayoutParams.WRAP_CONTENT)
                    val h = getDimensionPixelOffset(3, LayoutParams.WRAP_CONTENT)
                    // Inside apply, this is the TypedArray, so the call goes to the private
                    // overload below and not to View.setLayoutParams. It must run before the next
                    // line, because it replaces the icon's params; the sizing step then copies
                    // those params and keeps their gravity.
                    setLayoutParams(this)
                    // The icon's own copy of those params (title and icon may share one) takes the size.
                    binding.icon.layoutParams = LayoutParams(binding.icon.layoutParams as LayoutParams).apply { width = w; height = h }

                    // When the attribute is absent, the title and the content description are left
                    // as inflated.
                    getString(5)?.let {
                        binding.title.text = it
                        contentDescription = it
                    }
                } finally {
                    recycle()
                }
            }
    }

    private fun setLayoutParams(typedArray: TypedArray) {
        // An absent flag is read as false, so the centred arrangement is the default.
        when (typedArray.getBoolean(0, false)) {
            true -> {
                // In the left-aligned arrangement, the title gets no gravity, only a top margin
                // below the icon.
                val imgLayoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.START or Gravity.LEFT
                }
                binding.icon.layoutParams = imgLayoutParams

                val textLayoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    // getDimension returns a float, and toInt truncates it, so 8.5 px becomes 8.
                    topMargin =
                        resources.getDimension(R.dimen.spacingHalf).toInt()
                }
                binding.title.layoutParams = textLayoutParams

            }
            else -> {
                // The centred arrangement sets no margin on the title.
                val centreAlignParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                }
                binding.title.layoutParams = centreAlignParams
                // One LayoutParams instance is set on title and icon; init then gives the icon its
                // own sized copy.
                binding.icon.layoutParams = centreAlignParams
            }
        }
    }

    /**
     * Sets the icon image resource
     */
    fun setImage(@DrawableRes resourceId: Int) {
        binding.icon.setImageResource(resourceId)
    }

    /**
     * Sets the title text
     */
    fun setText(value: String) {
        binding.title.text = value
        // Keeps the content description in step with the title, as init does.
        contentDescription = value
    }

    /**
     * Makes accessibility services announce this view as a button.
     */
    override fun getAccessibilityClassName(): String = Button::class.java.name

    /**
     * Sets the title text as spannable
     */
    fun setSpannable(value: Spannable) {
        // The content description is not changed here, so it keeps the previous plain title.
        binding.title.text = value
    }

    /**
     * Sets the text style
     */
    fun setTextStyle(@StyleRes id: Int) = binding.title.setTextAppearance(id)

    /**
     * Reads the icon's current drawable, whether it was set by init or by setImage.
     */
    val image: Drawable
        get() = binding.icon.drawable

    val text: CharSequence
        get() = binding.title.text

    /**
     * Exposes the private binding to callers.
     */
    fun getIconWithTitleBinding() = binding
}
