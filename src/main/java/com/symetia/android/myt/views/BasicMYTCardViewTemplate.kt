/*
 * Builds a card with a title, subtitle, body, left and right icons, and an action button, using a
 * fixed layout and styled attributes. The constructor inflates the layout into itself and requires
 * eight child views. It wraps them in an ActionRowBinding before applying any attribute, because
 * every text setter goes through binding. Setting title, subtitle or body shows or hides that view
 * and rebuilds the content description. Each content description set installs a delegate that adds
 * a click action and hides the title and body from accessibility.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.image.glide.CardButtonClickListener
import app.image.glide.StyleableAttrs
import app.image.glide.hide
import app.image.glide.isTablet
import androidx.core.view.isVisible
import app.image.glide.show
import app.ui.binding.ActionRowBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton

class BasicMYTCardViewTemplate(context: Context, attrs: AttributeSet?) :
    MytCardView(context, attrs, R.attr.basicMYTCardViewTemplate) {

    /**
     * Assigned in init before any property setter runs; every setter and accessibility override
     * dereferences it.
     */
    val binding: ActionRowBinding
    var onButtonClickListener: (() -> Unit)? = null

    /**
     * The getter returns the view's text as a String, so an empty title reads as "" rather than
     * null.
     */
    var title: String?
        get() = binding.titleTextView.text.toString()
        set(value) {
            binding.titleTextView.isVisible = !value.isNullOrEmpty()
            binding.titleTextView.text = value
            updateContentDescription()
        }

    var subTitle: String?
        get() = binding.subtitleTextView.text.toString()
        set(value) {
            binding.subtitleTextView.isVisible = !value.isNullOrEmpty()
            binding.subtitleTextView.text = value
            updateContentDescription()
        }

    var bodyText: String?
        get() = binding.bodyTextView.text.toString()
        set(value) {
            binding.bodyTextView.isVisible = !value.isNullOrEmpty()
            binding.bodyTextView.text = value
            updateContentDescription()
        }

    val buttonView: ActionButton
        get() = binding.basicCardButtonView

    init {
        LayoutInflater.from(getContext())
            .inflate(R.layout.view_basic_mytcardview_template, this, true)

        // Each lookup throws with the resource name when the layout lacks that view, rather than
        // failing at first use.
        val basicCardButtonView = findViewById<ActionButton>(R.id.basicCardButtonView)
            ?: throw missingView(R.id.basicCardButtonView)
        val basicCardButtonViewDivider = findViewById<View>(R.id.basicCardButtonViewDivider)
            ?: throw missingView(R.id.basicCardButtonViewDivider)
        val bodyTextView = findViewById<TextView>(R.id.bodyTextView)
            ?: throw missingView(R.id.bodyTextView)
        val headerContainer = findViewById<RelativeLayout>(R.id.headerContainer)
            ?: throw missingView(R.id.headerContainer)
        val leftIconImageView = findViewById<ImageView>(R.id.leftIconImageView)
            ?: throw missingView(R.id.leftIconImageView)
        val rightIconImageView = findViewById<ImageView>(R.id.rightIconImageView)
            ?: throw missingView(R.id.rightIconImageView)
        val subtitleTextView = findViewById<TextView>(R.id.subtitleTextView)
            ?: throw missingView(R.id.subtitleTextView)
        val titleTextView = findViewById<TextView>(R.id.titleTextView)
            ?: throw missingView(R.id.titleTextView)

        binding = ActionRowBinding(
            this,
            basicCardButtonView,
            basicCardButtonViewDivider,
            bodyTextView,
            headerContainer,
            leftIconImageView,
            rightIconImageView,
            subtitleTextView,
            titleTextView
        )

        // Indices read below: 4 title, 3 subtitle, 0 body, 5 title size, 2 left icon, 6 icon size,
        // 7 right icon flag, 1 button text.
        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableAttrs.BasicMYTCardViewTemplate, R.attr.basicMYTCardViewTemplate, 0
        )
        try {
            typedArray.getString(4)
                .also { title = it }

            typedArray.getString(3)
                .also { subTitle = it }

            typedArray.getString(0)
                .also { bodyText = it }

            // A missing or zero size leaves the layout's title size in place.
            typedArray.getDimensionPixelSize(5, 0)
                .takeIf { it > 0 }
                ?.let { titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }

            // Runs after the custom size, so a text size defined by this appearance replaces it.
            if (context.isTablet()) {
                titleTextView.setTextAppearance(R.style.HeadingD)
            }

            typedArray.getDrawable(2)
                ?.let {
                    // The icon is made square: the attribute width, or the default left icon size,
                    // is used for both sides.
                    val width = typedArray.getDimensionPixelSize(
                        6,
                        resources.getDimensionPixelSize(R.dimen.list_item_default_left_icon_size)
                    )
                    leftIconImageView.layoutParams.width = width
                    leftIconImageView.layoutParams.height = width
                    leftIconImageView.setImageDrawable(it)
                } ?: run {
                leftIconImageView.hide()
            }

            // Read before bindButton, which hides the right icon whenever a button text is given,
            // so the button takes precedence over this flag.
            typedArray.getBoolean(7, false)
                .let { rightIconImageView.isVisible = it }

            typedArray.getString(1)
                .let { bindButton(it) }
        } finally {
            typedArray.recycle()
        }
    }

    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * A visible right icon makes the whole card announce itself as a Button.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return if (binding.rightIconImageView.isVisible) {
            Button::class.java.name
        } else {
            super.getAccessibilityClassName()
        }
    }

    /**
     * Each call, including those made through updateContentDescription, installs a fresh delegate
     * and turns title and body off for accessibility; the subtitle is left as it is.
     */
    override fun setContentDescription(contentDescription: CharSequence?) {
        super.setContentDescription(contentDescription)
        // Exposes a click action on the card while title and body are not read separately.
        ViewCompat.setAccessibilityDelegate(this, AccessibilityDelegate())
        binding.titleTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        binding.bodyTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun setImage(imageResId: Int?) {
        imageResId?.let {
            binding.leftIconImageView.setImageResource(imageResId)
            binding.leftIconImageView.show()
        } ?: binding.leftIconImageView.hide()
    }

    /**
     * With title "A", empty subtitle and body "C" the result is "A :  : C", since empty texts
     * still take part in the join.
     */
    fun updateContentDescription() {
        val contentTextList: List<CharSequence?> = listOf(title, subTitle, bodyText)
        contentDescription = contentTextList.joinToString(" : ")
    }

    /**
     * Binds the card view button with provided [text] value.
     *
     * @param text String to be set as the text of button, passing null or empty will hide the button view.
     * @param color Text color of the button, when not specified default to [R.color.primary_color].
     */
    fun bindButton(
        text: String?,
        color: Int = context.getColor(R.color.primary_color)
    ) {
        with(binding) {
            // Null leaves the previous text and listener in place; an empty string is set and gets
            // a listener, but the button stays hidden below.
            text?.let {
                basicCardButtonView.text = it
                basicCardButtonView.setOnClickListener(
                    CardButtonClickListener(
                        this,
                        this@BasicMYTCardViewTemplate,
                        it,
                        color
                    )
                )
            }

            basicCardButtonViewDivider.isVisible = !text.isNullOrEmpty()
            basicCardButtonView.isVisible = !text.isNullOrEmpty()
            // The color is applied even when the button ends up hidden.
            basicCardButtonView.setTextColor(color)

            // The right icon is only ever hidden here, so a later call with null or empty text
            // doesn't bring it back.
            if (text.isNullOrEmpty().not()) {
                rightIconImageView.hide()
            }
        }
    }

    /**
     * Adds ACTION_CLICK on top of what the default delegate reports for the host view.
     */
    class AccessibilityDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.unwrap().addAction(AccessibilityNodeInfo.ACTION_CLICK)
        }
    }
}
