package com.symetia.android.myt.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView

import app.image.glide.StyleableAttrs
import app.mobile.common.ui.core.databinding.ViewInformationLabelBinding
import app.image.glide.hide
import app.image.glide.clickWithDebounce
import app.image.glide.setTextOrHide
import app.image.glide.show
import app.ui.click.LinkUtils

import com.dalvevan.mobile.norririx.R

/**
 * InformationLabelWithCtaView shows a coloured status strip, an information message and a call to action.
 */
class InformationLabelWithCtaView : CardView, View.OnClickListener {

    private val binding: ViewInformationLabelBinding

    private val animatorSet: AnimatorSet = AnimatorSet()
    var animationStarted: Boolean = false
    var stripType: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        R.attr.informationLabelViewStyle
    ) {
        // The binding must be inflated before any setter below runs, because each setter writes to
        // it and rebuilds the content description.
        binding = ViewInformationLabelBinding.inflate(LayoutInflater.from(context), this)

        cardElevation = resources
            .getDimensionPixelSize(R.dimen.alert_view_card_elevation)
            .toFloat()

        isClickable = true

        useCompatPadding = true

        //region Component Attributes
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.informationLabelView, R.attr.informationLabelViewStyle, 0)
        // Setting a click listener also makes the card clickable, so this call has to come before
        // the touch-exploration check that may clear isClickable again.
        setOnClickListener(this)
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // With touch exploration on, the card is left non-clickable, so getAccessibilityClassName
        // reports the default class rather than Button. A later setCtaOnClickListener call with a
        // non-null listener makes it clickable again.
        if (accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled) {
            isClickable = false
        }
        try {
            //**************************************************************************************
            // Read Attributes
            //**************************************************************************************
            stripType = a.getInteger(5, 0)
            val headerText = a.getString(2)
            val buttonText = a.getString(0)
            val messageText = a.getString(3)
            val itemBackground = a.getDrawable(1)
            val cardForeground = a.getBoolean(4, true)

            //**************************************************************************************
            // Apply Attributes
            //**************************************************************************************
            setStripColor(StripType.values()[stripType])

            if (messageText != null) {
                setMessageText(messageText)
            }

            if (buttonText != null) {
                setCtaLabel(buttonText)
            }

            if (itemBackground != null) {
                setHeaderIcon(itemBackground)
            }

            if (headerText != null) {
                setHeaderText(headerText)
            }
            // The theme's selectableItemBackground is drawn over the card as a touch ripple. This
            // attribute defaults to true.
            if (cardForeground) {
                foreground = selectedItemDrawable
            }
        } finally {
            a.recycle()
        }
        //endregion

        val anim = ObjectAnimator.ofFloat(
            this,
            "translationX",
            resources.getDimensionPixelSize(R.dimen.alert_anim_dist_left).toFloat(),
            resources.getDimensionPixelSize(R.dimen.alert_anim_dist_right).toFloat()
        )
        anim.duration = 1000
        animatorSet.play(anim)

        // This call rebuilds the description once every attribute has been applied.
        updateContentDescription()
    }

    private val selectedItemDrawable: Drawable?
        get() {
            val attrs = intArrayOf(R.attr.selectableItemBackground)
            // The array is recycled right after the drawable is read. The result is null if the
            // theme does not define the attribute.
            val typedArray = context.obtainStyledAttributes(attrs)
            val backgroundDrawable = typedArray.getDrawable(0)
            typedArray.recycle()
            return backgroundDrawable
        }

    private fun setExplicitLayoutParams(view: View) {
        val aboveLayout  = view.layoutParams as RelativeLayout.LayoutParams
        aboveLayout.addRule(RelativeLayout.CENTER_VERTICAL)
        view.layoutParams=aboveLayout
    }


    fun updateContentDescription() {
        // Branches follow the StripType ordinal order
        val stripTypeText = when (StripType.values()[stripType].ordinal) {
            0 -> resources.getString(R.string.info_talkback, getHeaderLabel())
            1 -> resources.getString(R.string.warning_talkback, getHeaderLabel())
            2 -> resources.getString(R.string.error_talkback, getHeaderLabel())
            3 -> resources.getString(R.string.success_talkback, getHeaderLabel())
            4 -> resources.getString(R.string.in_progress_talkback, getHeaderLabel())
            else -> throw NoWhenBranchMatchedException()
        }
        // The format arguments go in this order: strip type phrase with header, message, CTA text.
        contentDescription = String.format(
            context.getString(R.string.information_cta_content_description),
            stripTypeText, getInformationLabel(), getCtaText()
        )
    }

    override fun getAccessibilityClassName(): CharSequence {
        return if (isClickable) {
            Button::class.java.name
        } else {
            super.getAccessibilityClassName()
        }
    }

    fun getCtaLabel(): String {
        return binding.informationCta.text.toString()
    }

    fun getCtaText(): String {
        return binding.informationCta.text.toString()
    }

    fun getHeaderLabel(): String {
        return binding.headerLabel.text.toString()
    }

    fun getHeaderText(): String {
        return binding.headerLabel.text.toString()
    }

    fun getInfoLabelBinding(): ViewInformationLabelBinding {
        return binding
    }

    fun getInformationLabel(): String {
        return binding.informationLabel.text.toString()
    }

    fun getInformationLabelView(): ClickableTextView {
        return binding.informationLabel
    }

    fun getMessageText(): String {
        return binding.informationLabel.text.toString()
    }

    fun getSet(): AnimatorSet {
        return animatorSet
    }

    /**
     * A tap anywhere on the card is forwarded to the CTA button, so the card and the button run
     * the same listener.
     */
    override fun onClick(view: View?) {
        binding.informationCta.performClick()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The animation runs at most once per instance. It runs again only if animationStarted is
        // reset to false.
        if (visibility == VISIBLE && !animationStarted) {
            animatorSet.start()
            animationStarted = true
        }
    }

    fun setAlertIcon(@DrawableRes iconResource: Int) {
        // Showing a fixed alert icon hides the progress bar in the same slot.
        binding.alertIcon.setBackgroundResource(iconResource)
        binding.progressBar.hide()
        binding.alertIcon.show()
    }

    fun setCtaLabel(ctaLabel: String) {
        setCtaText(ctaLabel)
    }

    fun setCtaOnClickListener(clickListener: View.OnClickListener?) {
        if (clickListener != null) {
            binding.informationCta.clickWithDebounce {
                clickListener.onClick(this)
            }
            isClickable = true
            // The caller's listener replaces this view as the card's click listener, so onClick no
            // longer forwards to the CTA.
            this.setOnClickListener(clickListener)
        } else {
            binding.informationCta.clickWithDebounce { }
            // Passing null to setOnClickListener still marks the view clickable, so isClickable
            // must be cleared after this call and not before it.
            this.setOnClickListener(null)
            isClickable = false
        }
    }

    fun setCtaText(ctaText: CharSequence) {
        // Blank text hides both the CTA and its divider. The text is still stored, so getCtaText
        // returns it.
        if (ctaText.isBlank()) {
            binding.informationCta.hide()
            binding.alertDivider.hide()
        } else {
            binding.informationCta.show()
            binding.alertDivider.show()
        }

        binding.informationCta.text = ctaText.toString()
        updateContentDescription()
    }

    fun setHeaderIcon(@DrawableRes itemBackground: Int) {
        setHeaderIcon(context.getDrawable(itemBackground))
    }

    fun setHeaderLabel(headerLabel: CharSequence) {
        LinkUtils.setLinkText(binding.headerLabel, headerLabel, true)
        updateContentDescription()
    }

    fun setHeaderText(headerText: String) {
        setHeaderLabel(headerText)
    }

    private fun setHeaderIcon(itemBackground: Drawable?) {
        binding.progressBar.hide()
        binding.alertIcon.show()
        binding.alertIcon.background = itemBackground
    }

    fun setInformationCtaTextFocusable(focusable: Boolean) {
        binding.informationCta.isFocusable = focusable
    }

    fun setMessageText(messageText: String) {
        // The cast makes this call the CharSequence overload; without it the call would resolve to
        // this same String overload and recurse forever.
        this.setMessageText(messageText as CharSequence)
    }

    /**
     * Change the color of the strip, and appropriately the alert icon.
     */
    fun setStripColor(stripType: StripType) {
        when (stripType.ordinal) {
            0 -> {
                binding.block.background = context.getDrawable(R.color.iconInfo)
                setAlertIcon(R.drawable.icon_info_24)
                this.stripType = 0
            }
            1 -> {
                binding.block.background = context.getDrawable(R.color.iconError)
                setAlertIcon(R.drawable.icon_warning_24)
                this.stripType = 1
            }
            2 -> {
                binding.block.background = context.getDrawable(R.color.iconError)
                setAlertIcon(R.drawable.icon_error_24)
                this.stripType = 2
            }
            3 -> {
                binding.block.background = context.getDrawable(R.color.iconSuccess)
                setAlertIcon(R.drawable.icon_success_24)
                this.stripType = 3
            }
            else -> {
                binding.block.background = context.getDrawable(R.color.azure)
                setAlertIcon(R.drawable.icon_in_progress_24)
                this.stripType = 4
            }
        }
        updateContentDescription()
    }

    fun setMessageText(messageText: Int) {
        // The resource id is resolved to a string and then shown through the CharSequence
        // overload.
        this.setMessageText(resources.getString(messageText) as CharSequence)
    }

    fun setMessageText(messageText: CharSequence) {
        binding.informationLabel.setTextOrHide(messageText)

        updateContentDescription()
    }

    fun setMessageText(messageText: Spanned) {
        binding.informationLabel.setTextOrHide(messageText)
        updateContentDescription()
    }
}
