/*
 * A card that fills an action panel with a title, a subtitle, either a static image or a Lottie
 * animation, and an optional button, all from styled attributes. The title and subTitle setters
 * show or hide their text views and rebuild contentDescription from both values. Button clicks
 * read onButtonClickListener at click time, so the listener can be set after construction, and the
 * animation is cancelled when the view is detached.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.ActionPanelBinding
import app.image.glide.hide
import app.image.glide.isTablet
import app.image.glide.setVisibility
import app.image.glide.show
import com.dalvevan.mobile.norririx.R

class MediaMYTCardViewTemplate(
    context: Context,
    attrs: AttributeSet?,
) : MytCardView(context, attrs, R.attr.mediaMYTCardViewTemplate) {

    val binding: ActionPanelBinding = ActionPanelBinding.inflate(LayoutInflater.from(context), this)

    var subTitle: String?
        get() = binding.mediaCardSubtitleTextView.text.toString()
        set(descriptionText) {
            binding.mediaCardSubtitleTextView.setVisibility(!descriptionText.isNullOrEmpty())
            binding.mediaCardSubtitleTextView.text = descriptionText
            updateContentDescription()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MediaMYTCardViewTemplate, R.attr.mediaMYTCardViewTemplate, 0).apply {
            try {
                // The attribute indices used are 4 for title, 3 for subtitle, 2 for the drawable,
                // 0 for the animation resource and 1 for the button label.
                title = getString(4)
                subTitle = getString(3)

                if (context.isTablet()) {
                    binding.mediaCardTitleTextView.setTextAppearance(R.style.HeadingD)
                }
                // A drawable takes precedence, and only when there is none is an animation
                // resource tried; with an animation, the text appearances switch to HeadingD and
                // FinePrint.
                getDrawable(2)?.apply {
                    binding.mediaCardImageView.setImageDrawable(this)
                    binding.mediaCardImageView.show()
                    binding.mediaCardLottieAnimationView.hide()
                } ?: run {
                    binding.mediaCardImageView.hide()

                    // Resource id 0 means the attribute is not set, so it becomes null.
                    val resourceId = getResourceId(0, 0).takeIf { it != 0 }
                    if (resourceId != null) {
                        binding.mediaCardLottieAnimationView.setAnimation(resourceId)
                        binding.mediaCardLottieAnimationView.show()
                        binding.mediaCardTitleTextView.setTextAppearance(R.style.HeadingD)
                        binding.mediaCardSubtitleTextView.setTextAppearance(R.style.FinePrint)
                    } else binding.mediaCardLottieAnimationView.hide()
                }
                // The title and subTitle getters return empty strings rather than null, and the
                // header stays at its inflated visibility when both are empty.
                if (!title.isNullOrEmpty() || !subTitle.isNullOrEmpty()) {
                    binding.mediaCardHeaderTextContainer.show()
                }

                val buttonLabel = getString(1)
                setButtonView(buttonLabel)
            } finally {
                recycle()
            }
        }
    }

    private fun setButtonView(buttonLabel: String?) {
        buttonLabel?.apply {
            binding.mediaCardButtonView.text = this
            // A click listener is registered only when a label exists, and it does nothing while
            // onButtonClickListener is null.
            binding.mediaCardButtonView.setOnClickListener { onButtonClickListener?.invoke() }
        }
        // An empty label still becomes the button text, but the button and divider stay hidden.
        binding.mediaCardButtonViewDivider.setVisibility(buttonLabel?.isNotEmpty() ?: false)
        binding.mediaCardButtonView.setVisibility(buttonLabel?.isNotEmpty() ?: false)
    }

    fun updateContentDescription() {
        // For a title of "Offers" and an empty subtitle, this gives "Offers ; ".
        contentDescription = "$title ; $subTitle"
    }

    var title: String?
        get() = binding.mediaCardTitleTextView.text.toString()
        set(descriptionText) {
            binding.mediaCardTitleTextView.setVisibility(!descriptionText.isNullOrEmpty())
            binding.mediaCardTitleTextView.text = descriptionText
            updateContentDescription()
        }

    var onButtonClickListener: (() -> Unit)? = null

    override fun onDetachedFromWindow() {
        // The animation is cancelled before the detach from the window is completed.
        binding.mediaCardLottieAnimationView.cancelAnimation()
        super.onDetachedFromWindow()
    }
}
