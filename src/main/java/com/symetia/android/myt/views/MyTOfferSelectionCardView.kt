/*
 * Card that shows an offer with a coloured top bar, a lozenge label, an original price, an expiry
 * message and two action buttons. The constructor inflates its layout, checks that each child view
 * exists, and wraps them in a LozengePanelBinding. It then reads the styled attributes and pushes
 * each value through the same properties that callers use later. Each property reads or writes a
 * bound view directly rather than a cached copy. The set… methods are function-style wrappers over
 * those properties. Each button click calls whichever lambda is assigned at that moment.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.glide.StyleableAttrs
import app.image.glide.ViewUtils
import app.ui.binding.LozengePanelBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton
import com.symetia.designsystem.views.LozengeView

class MyTOfferSelectionCardView(context: Context, attrs: AttributeSet?) : MytCardView(context, attrs, R.attr.mytOfferSelectionCardView) {

    /**
     * Assigned in init before any attribute is applied, so every property setter below can rely on
     * it.
     */
    private val binding: LozengePanelBinding

    /**
     * Holds the colour read from attributes, or primary_color when unset; setBorderColor repaints
     * the bar without changing this field.
     */
    var topBorderColor = 0

    /**
     * Read when the button is clicked, not when the listener is installed, so it can be assigned
     * after construction; when it is null, a click does nothing.
     */
    var onPrimaryCTAClickListener: (() ->  Unit)? = null

    var onSecondaryCTAClickListener: (() ->  Unit)? = null

    var lozengesType: LozengeView.LozengeType = LozengeView.LozengeType.Neutral
        set(value) {
            // The view receives only the ordinal; the getter returns the stored enum, not a value
            // read back from the view.
            binding.lozengesView.setLozengeType(value.ordinal)
            field = value
        }

    init {
        // Inflated without attaching and then added, so the inflated root is returned and can be
        // cast at the binding step; a layout whose root is not a ConstraintLayout fails with
        // ClassCastException.
        val root = LayoutInflater.from(context).inflate(R.layout.view_myt_offer_selection_card_view, this, false)
        addView(root)

        // Each lookup throws with the resource name of any id missing from the layout, so a broken
        // layout fails at construction rather than on first use.
        val caldaDorOffer: TextView = root.findViewById(R.id.caldaDorOffer)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.caldaDorOffer))
        val dividerView: View = root.findViewById(R.id.dividerView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dividerView))
        val expiryMessage: TextView = root.findViewById(R.id.expiryMessage)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.expiryMessage))
        val linearBothView: LinearLayout = root.findViewById(R.id.linearBothView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.linearBothView))
        val lozengesView: LozengeView = root.findViewById(R.id.lozengesView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.lozengesView))
        val primaryCTAButton: ActionButton = root.findViewById(R.id.primaryCtaButton)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.primaryCtaButton))
        val secondaryCTAButton: ActionButton = root.findViewById(R.id.secondaryCtaButton)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.secondaryCtaButton))
        val topBar: View = root.findViewById(R.id.topBar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.topBar))
        binding = LozengePanelBinding(
            root as ConstraintLayout, caldaDorOffer, dividerView,
            expiryMessage, linearBothView, lozengesView, primaryCTAButton,
            secondaryCTAButton, topBar
        )

        // Uses the same default style attribute as the superclass; when attrs is null, only theme
        // defaults apply.
        context.obtainStyledAttributes(
            attrs, StyleableAttrs.MyTOfferSelectionCardView,
            R.attr.mytOfferSelectionCardView, 0
        ).apply {
            try {
                // Unset string attributes come back as null and go through the setters, which
                // decide visibility from them.
                lozengesText = getString(2)
                // Defaults to the current type's ordinal, so an unset attribute keeps Neutral; an
                // integer at or beyond the number of enum values throws
                // ArrayIndexOutOfBoundsException.
                lozengesType =
                    LozengeView.LozengeType.values()[getInteger(7, lozengesType.ordinal)]
                expiryMessageText = getString(1)
                originalPriceText = getString(4)
                topBorderColor =
                    getColor(9, context.getColor(R.color.primary_color))
                // The bar is painted here from the resolved colour, not through setBorderColor.
                topBar.setBackgroundColor(topBorderColor)
                primaryCTAButtonText = getString(5)
                secondaryCTAButtonText = getString(6)
                secondaryCTAButton.setOnClickListener {
                    onSecondaryCTAClickListener?.invoke()
                }
                primaryCTAButton.setOnClickListener {
                    onPrimaryCTAClickListener?.invoke()
                }

            } finally {
                // Runs even if a setter throws, so the TypedArray is always released.
                recycle()
            }
        }
    }

    fun setLozengesViewText(lozengesValue: String) {
        lozengesText = lozengesValue
    }

    fun setLozengesViewType(lozengesTypeValue: LozengeView.LozengeType) {
        lozengesType = lozengesTypeValue
    }

    var expiryMessageText: String?
        get() = binding.expiryMessage.text.toString()
        set(expiryMessage) {
            // ViewUtils.setTextOrHide decides both the text and whether the view is shown.
            ViewUtils.setTextOrHide(binding.expiryMessage, expiryMessage)
        }

    fun setExpiryMessage(expiryMessage: String){
        this.expiryMessageText = expiryMessage
    }

    var originalPriceText: String?
        get() = binding.caldaDorOffer.text.toString()
        set(originalPrice) {
            ViewUtils.setTextOrHide(binding.caldaDorOffer, originalPrice)
        }

    fun setOriginalPrice(originalPrice: String){
        this.originalPriceText = originalPrice
    }

    fun setBorderColor(color: Int) {
       binding.topBar.setBackgroundColor(color)
    }

    var lozengesText: String?
        get() = binding.lozengesView.lozengeText.text.toString()
        set(lozengeText) {
            // The text is written even when empty, and the whole lozenge view is shown only for
            // non-empty text; null or "" hides it.
            binding.lozengesView.lozengeText.text = lozengeText
            ViewUtils.setVisibility(binding.lozengesView, !lozengeText.isNullOrEmpty() )
        }


    var primaryCTAButtonText: String?
        get() =   binding.primaryCtaButton.text.toString()
        set(ctaText) {
            binding.primaryCtaButton.text = ctaText
        }

    fun setPrimaryCTAText(ctaButtonText: String){
        primaryCTAButtonText = ctaButtonText
    }

    var secondaryCTAButtonText: String?
        get() = binding.secondaryCtaButton.text.toString()
        set(ctaText) {
            binding.secondaryCtaButton.text = ctaText
        }

    fun setSecondaryCTAText(secButtonText: String){
        secondaryCTAButtonText = secButtonText
    }

    /**
     * Only the primary button gets a custom content description here.
     */
    fun setContentDescriptionForPrimaryCTA(contentDes: String){
        binding.primaryCtaButton.contentDescription = contentDes
    }

    /**
     * Exposes the bound LinearLayout itself, so callers can change its children or visibility
     * directly.
     */
    val bothView: LinearLayout
        get() = binding.linearBothView

}
