/*
 * Card for a profile-setup step, with a left image, a title, a subtitle, a progress bar and a
 * right icon. The constructor inflates the layout into the card, binds the views into a
 * UsageBarBinding, applies the styled attributes through the properties, and then attaches the
 * right-icon click listener. Setting the title or subtitle rebuilds the card's content description
 * as "title ; subtitle". The overridden setContentDescription also marks the card as a button and
 * removes the title, subtitle and icon from accessibility, so they are not read separately.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.image.glide.ProfileSetupCardClickListener
import app.image.glide.StyleableAttrs
import app.image.glide.ViewUtils
import app.ui.binding.UsageBarBinding
import com.dalvevan.mobile.norririx.R

class ProfileSetupCardView(context: Context, attrs: AttributeSet?) : MytCardView(
    context, attrs, R.attr.profileSetupCardView) {

    val binding: UsageBarBinding


    init {
        // Attached directly to this card, so the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.view_profile_setup_card_view, this)

        binding = UsageBarBinding(this,
            findViewById(R.id.cardProgress) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.cardProgress)),
            findViewById(R.id.leftImageView) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.leftImageView)),
            findViewById(R.id.mytCardProgressBar) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.mytCardProgressBar)),
            findViewById(R.id.parentLayoutProfileCard),
            findViewById(R.id.rightIconImageView) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rightIconImageView)),
            findViewById(R.id.subTitle) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subTitle)),
            findViewById(R.id.title) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title)))

        context.obtainStyledAttributes(
            attrs, StyleableAttrs.ProfileSetupCardView,
            R.attr.profileSetupCardView, 0
        ).apply {
            try {
                // The subtitle is applied before the title, so the first description built reads
                // the title view before it is filled in; setting the title then rebuilds it.
                subTitleText = getString(0)
                progressText = getString(2)
                leftImage = getDrawable(1)
                titleText = getString(4)
            } finally {
                recycle()
            }
        }
        // Installed after the attributes are applied and bound to this card instance.
        binding.rightIconImageView.setOnClickListener(ProfileSetupCardClickListener(this))
    }
    var leftImage: Drawable?
        get() = binding.leftImageView.drawable
        set(drawable) {
            // A null drawable is ignored, so the previous image and its visibility stay in place.
            if (drawable != null) {
                binding.leftImageView.setImageDrawable(drawable)
                ViewUtils.show(binding.leftImageView)
            }
        }

    /**
     * Not read from attributes, so it can only be set in code.
     */
    var rightImage: Drawable?
        get() = binding.rightIconImageView.drawable
        set(drawable) {
            if (drawable != null){
                binding.rightIconImageView.setImageDrawable(drawable)
                ViewUtils.show(binding.rightIconImageView)
            }
        }

    var titleText: String?
        get() = binding.title.text.toString()
        set(titleText) {
                ViewUtils.setTextOrHide(binding.title, titleText)
            if (titleText != null){
                // Right padding separates the image from the title; setting the title to null
                // later leaves the padding in place.
                binding.leftImageView.setPadding(0,0,resources.getDimensionPixelSize(R.dimen.spacing3x),0)
            }
            // For example, with title "Profile" and subtitle "Add photo", the description becomes
            // "Profile ; Add photo".
            updateContentDescription()
        }

    var subTitleText: String?
        get() = binding.subTitle.text.toString()
        set(subTitleText) {
            ViewUtils.setTextOrHide(binding.subTitle, subTitleText)
            updateContentDescription()

        }

    var progressText: String?
        get() = binding.cardProgress.progressBarText.toString()
        set(progressText) {
           // The progress text is not part of the content description.
           binding.cardProgress.progressBarText = progressText
        }

    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        // Runs on every description change, including calls made before binding is assigned.
        ViewUtils.setAccessibilityDelegateAsButton(this)
        // Called from the base constructor before init has assigned binding.
        @Suppress("SENSELESS_COMPARISON")
        if (binding == null) return
        binding.title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.rightIconImageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.subTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    private fun updateContentDescription() {
        // Reads both values back from the views through their getters, not from the setter
        // arguments.
        contentDescription = "$titleText ; $subTitleText"
    }
}
