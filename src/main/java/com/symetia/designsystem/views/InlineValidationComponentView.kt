/*
 * Displays one validation message with a coloured icon and text for one of three states. The
 * constructor inflates the row, reads the text and the state index from XML attributes, and
 * applies them through setInlineValidation, which also builds the accessibility description. At
 * font scale 1.5 or more, the text gets extra top and end padding. Callers can change the state
 * later through setInlineValidation, or set a colour and icon directly with setIconAndTextColor.
 */
package com.symetia.designsystem.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.core.Styleables
import app.binding.ListRowBinding
import app.image.glide.isFontScaleAtLeast
import com.dalvevan.mobile.norririx.R

/*

 * Sets the validation text and validation type styles to the view.
*/
class InlineValidationComponentView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    val binding: ListRowBinding

    /**
     * These defaults apply when the attributes are absent. Index 0 selects ERROR.
     */
    private var validationText: String = ""
    private var validationTypeIndex: Int = 0

    /*
    *
    * validation type for the view
    */
    enum class InlineValidationType {
        ERROR,
        ATTENTION,
        SUCCESS
    }

    init {
        // The layout is inflated without attaching and then added explicitly, so this LinearLayout
        // becomes its parent.
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_inline_validation,
            this,
            false
        )
        addView(view)
        binding = ListRowBinding.bind(view)

        context.theme.obtainStyledAttributes(
            attrs,
            Styleables.inlineValidationComponentView,
            0,
            0
        ).apply {
            try {
                // index 0: validation text, index 1: validation type
                validationText = getString(0) ?: ""
                // The value must be 0 to 2, matching the order ERROR, ATTENTION, SUCCESS, because
                // it indexes values() directly.
                validationTypeIndex = getInteger(1, 0)
            } finally {
                recycle()
            }
            // This runs after recycle, but it uses only the fields copied out before the recycle,
            // never the recycled array itself.
            setInlineValidation(validationText, InlineValidationType.values()[validationTypeIndex])
            // Extra padding is applied only when isFontScaleAtLeast reports true for 1.5.
            if (isFontScaleAtLeast(resources, 1.5f)) binding.validationText.setPadding(
                context.resources.getDimension(R.dimen.zero_dp).toInt(),
                context.resources.getDimension(R.dimen.spacingHalf).toInt(),
                context.resources.getDimension(R.dimen.spacingHalf).toInt(),
                context.resources.getDimension(R.dimen.zero_dp).toInt()
            )
        }
    }

    private fun setCustomContentDescription(validationText: String) {
        // The description is the state label, two spaces, then the text currently displayed. For
        // example, "Error" with "Required" gives "Error  Required".
        binding.inlineContainer.setContentDescription(validationText + "  " + binding.validationText.text)
    }

    /* @param inlineText - validation text to display in the view
     * @param inlineValidationType - validation type for the view
    * */
    fun setInlineValidation(inlineText: String, inlineValidationType: InlineValidationType) {
        with(binding) {
            // The text must be set before the branch below, because setCustomContentDescription
            // reads it back from the TextView.
            validationText.text = inlineText
        }

        when (inlineValidationType) {
            InlineValidationType.ERROR -> {
                setIconAndTextColor(
                    R.color.utilityNegative,
                    context.getDrawable(R.drawable.icon_error_24)
                )

                setCustomContentDescription(context.getString(R.string.error_text))
            }
            InlineValidationType.ATTENTION -> {
                setIconAndTextColor(
                    R.color.utilityInformative,
                    context.getDrawable(R.drawable.icon_attention_24)
                )

                setCustomContentDescription(context.getString(R.string.info_text))
            }

            InlineValidationType.SUCCESS -> {
                setIconAndTextColor(
                    R.color.utilityPositive,
                    context.getDrawable(R.drawable.icon_success_24)
                )

                setCustomContentDescription(context.getString(R.string.success_text))
            }
        }
    }

    /* @param colorInt - color to be applied to the text
     * @param drawable - drawable to be applied to the view
    */
    fun setIconAndTextColor(colorInt: Int, drawable: Drawable?) {
        // colorInt is a colour resource id, resolved through getColor, not a packed colour value.
        binding.validationText.setTextColor(context.getColor(colorInt))
        binding.leftInlineIcon.setImageDrawable(drawable)
    }

    /**
     * Editing the returned TextView directly does not refresh the container's content description.
     */
    fun getInlineValidationText(): TextView {
        return binding.validationText
    }
}
