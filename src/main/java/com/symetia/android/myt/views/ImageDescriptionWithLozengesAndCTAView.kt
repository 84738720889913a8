/*
 * A card that holds a left image, a title, a description, a lozenge, a right icon and a gradient
 * bar. The title, message, lozenge text and right-icon visibility setters each call
 * updateContentDescription, which rebuilds one spoken description from the lozenge text, title and
 * message. When the right icon is visible, that description goes on the card through an
 * accessibility delegate; otherwise the delegate is cleared and the text goes on the header
 * container. The init block fills everything from styled attributes.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.ui.binding.LozengeRowBinding
import app.image.glide.setTextOrHide
import app.image.glide.setVisibility
import app.ui.components.CustomContentDescriptionDelegate
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.views.LozengeView.LozengeType

class ImageDescriptionWithLozengesAndCTAView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0) {

    val binding: LozengeRowBinding

    /**
     * Lozenge type, also applied to the lozenge view
     */
    var lozengeType: LozengeType = LozengeType.Neutral
        set(value) = binding.viewLozenges.setLozengeType(value.ordinal).also {
            // The lozenge view takes the enum's ordinal, so the order of LozengeType constants
            // must match what setLozengeType expects. The field is stored after the view is
            // updated.
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.desc_image_with_lozenges_and_cta_layout, this)
        binding = LozengeRowBinding.bind(this)
        // Compat padding lets the card leave room for its shadow.
        useCompatPadding = true

        context.obtainStyledAttributes(attrs,
            R.styleable.ImageDescriptionWithLozengesAndCTAView, 0, 0).apply {
            try {
                // Each of these setters already runs updateContentDescription, so init rebuilds
                // the description three times, each time from the texts set so far.
                title = getString(7)
                message = getString(1)
                lozengesText = getString(3)

                // The stored integer is used as an index into LozengeType.values(), so a value of
                // 2 picks the third constant. A value outside that range throws.
                lozengeType = LozengeType.values()[getInteger(
                    4,
                    LozengesType.TYPE_STATUS_DEFAULT.ordinal
                )]

                getDrawable(2)?.let {
                    binding.leftImageView.setImageDrawable(it)
                }

                getDrawable(0)?.let {
                    // rightIconView is the bound right icon image view.
                    rightIconView.setImageDrawable(it)
                }

                // When the flag is true, the card becomes clickable and is raised to the alert
                // elevation dimension. When it is false, only clickability is cleared and the
                // elevation stays as it is.
                if (getBoolean(5, false)
                ) {
                    isClickable = true
                    cardElevation = (resources.getDimensionPixelSize(
                        R.dimen.alert_view_card_elevation)).toFloat()
                } else {
                    isClickable = false
                }

                // The bar stays visible unless the attribute is explicitly false.
                gradientBarVisibility = getBoolean(6, true)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Both branches format the same string, in the order lozenge text, title, message, using the
     * current getter values.
     */
    fun updateContentDescription() {
        if (rightIconVisibility) {
            val description = context.getString(
                R.string.image_lozenges_and_cta_view_content_description,
                lozengesText,
                title,
                message
            )
            // The whole card is announced with the combined description.
            ViewCompat.setAccessibilityDelegate(this, CustomContentDescriptionDelegate(description, false))
        } else {
            // Clearing the delegate stops the card from announcing the combined text; the header
            // container carries it instead.
            ViewCompat.setAccessibilityDelegate(this, null)
            binding.headerContainer.contentDescription = context.getString(
                R.string.image_lozenges_and_cta_view_content_description,
                lozengesText,
                title,
                message
            )
        }
    }

    /**
     * Sets the left icon image resource
     */
    fun setLeftIconImage(@DrawableRes resourceId: Int) {
        // Images are not part of the description, so no refresh is needed here.
        binding.leftImageView.setImageResource(resourceId)
    }

    /**
     * Sets the right icon image resource
     */
    fun setRightIcon(@DrawableRes resourceId: Int) {
        binding.rightIconImageView.setImageResource(resourceId)
    }

    /**
     * Sets the lozenge type
     */
    fun setLozengesType(value: LozengeType) {
        // Goes through the property, so the lozenge view is updated as well.
        lozengeType = value
    }

    /**
     * Sets the lozenge text
     */
    fun setLozengesViewText(value: String) {
        // Goes through the property, so lozenge visibility and the description are updated too.
        lozengesText = value
    }

    /**
     * Title text
     */
    var title: String?
        get() = binding.titleTextView.text.toString()
        set(title) = binding.titleTextView.setTextOrHide(title).also {
            // Runs after the text is set, so the description already uses the new title.
            updateContentDescription()
        }

    /**
     * Description text
     */
    var message: String?
        get() = binding.descTextView.text.toString()
        set(message) = binding.descTextView.setTextOrHide(message).also {
            // Same ordering as the title setter: the text first, then the description.
            updateContentDescription()
        }

    /**
     * right icon view
     */
    val rightIconView: ImageView
        get() = binding.rightIconImageView

    /**
     * right icon visibility
     */
    var rightIconVisibility: Boolean
        get() = binding.rightIconImageView.isVisible
        set(visible) {
            // The right icon's visibility decides where the description goes, so the description
            // is rebuilt straight after.
            binding.rightIconImageView.setVisibility(visible)
            updateContentDescription()
        }

    /**
     * Lozenge text
     */
    var lozengesText: String?
        get() = binding.viewLozenges.lozengeText.text.toString()
        set(text) {
            binding.viewLozenges.lozengeText.text = text
            // The lozenge is shown only for non-empty text, so null or "" hides it.
            binding.viewLozenges.setVisibility(text.isNullOrEmpty().not())
            updateContentDescription()
        }

    /**
     * Gradient bar visibility
     */
    var gradientBarVisibility: Boolean
        get() = binding.gradientBar.isVisible
        set(visible) = binding.gradientBar.setVisibility(visible)
}
