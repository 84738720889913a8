/*
 * A ConstraintLayout panel that inflates a fixed child layout, checks that each required child
 * exists and wraps them in a ShimmerPanelBinding that every later accessor goes through.
 * Construction reads styled attributes once to set the title, subtitle, call-to-action visibility,
 * icon and heading flag. After that, the properties and setters change the same views. A shimmer
 * container is toggled on its own to show a subtitle loading state.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.glide.StyleableAttrs
import app.image.glide.ViewUtils
import app.ui.binding.ShimmerPanelBinding
import com.dalvevan.mobile.norririx.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.symetia.designsystem.buttons.IconButton
import com.symetia.designsystem.views.LozengeView

class TitleSubTitleWithCtaAndImageView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, R.attr.titleSubTitleWithCtaAndImageView) {

    /**
     * Assigned in init before the attributes are read, because the title, subTitle and
     * ctaVisibility setters called there all go through it.
     */
    val binding: ShimmerPanelBinding

    init {
        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_service_info_item, this, true)

        // Every child of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val accessibilityOverlayView = findViewById<AccessibilityOverlayView>(R.id.accessibilityOverlayView)
            ?: throw missingView(R.id.accessibilityOverlayView)
        val addressLoadingSummaryView = findViewById<View>(R.id.addressLoadingSummaryView)
            ?: throw missingView(R.id.addressLoadingSummaryView)
        val bodyTextView = findViewById<TextView>(R.id.bodyTextView)
            ?: throw missingView(R.id.bodyTextView)
        val buttonView = findViewById<IconButton>(R.id.buttonView)
            ?: throw missingView(R.id.buttonView)
        val divider = findViewById<View>(R.id.divider)
            ?: throw missingView(R.id.divider)
        val iconImageView = findViewById<ImageView>(R.id.iconImageView)
            ?: throw missingView(R.id.iconImageView)
        val shimmerAddressSummaryLayout = findViewById<ShimmerFrameLayout>(R.id.shimmerAddressSummaryLayout)
            ?: throw missingView(R.id.shimmerAddressSummaryLayout)
        val subTitleTextView = findViewById<TextView>(R.id.subTitleTextView)
            ?: throw missingView(R.id.subTitleTextView)
        val titleTextView = findViewById<TextView>(R.id.titleTextView)
            ?: throw missingView(R.id.titleTextView)
        val tvRoamingText = findViewById<LozengeView>(R.id.tvRoamingText)
            ?: throw missingView(R.id.tvRoamingText)

        binding = ShimmerPanelBinding(
            this,
            accessibilityOverlayView,
            addressLoadingSummaryView,
            bodyTextView,
            buttonView,
            divider,
            iconImageView,
            shimmerAddressSummaryLayout,
            subTitleTextView,
            titleTextView,
            tvRoamingText
        )

        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.TitleSubTitleWithCtaAndImageView,
            R.attr.titleSubTitleWithCtaAndImageView,
            0
        ).run {
            try {
                // Inside run the receiver is the TypedArray; a missing title or subtitle attribute
                // leaves its setter uncalled and the layout's own text in place.
                getString(5)?.run { title = this }
                getString(4)?.run { subTitle = this }
                ctaVisibility = getBoolean(3, false)
                // With no icon attribute the image view is hidden; otherwise the given drawable is
                // shown.
                val drawable = getDrawable(7)
                if (drawable != null) {
                    iconImageView.setImageDrawable(drawable)
                } else {
                    ViewUtils.hide(iconImageView)
                }
                // isAccessibilityHeading exists only from API 28, so older devices skip it; when
                // the attribute is absent the title is marked a heading.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) titleTextView.isAccessibilityHeading =
                    getBoolean(0, true)
                setOptimizationLevel(0)
            } finally {
                // In finally so the TypedArray is returned even when a read above throws.
                recycle()
            }
        }
    }

    /**
     * No backing field: the value is always read from and written to the visibility of
     * binding.closeButton.
     */
    var ctaVisibility: Boolean
        get() = ViewUtils.isVisible(binding.closeButton)
        set(value) {
            ViewUtils.setVisibility(binding.closeButton, value)
        }

    fun setCtaClickListener(onClick: () -> Unit) {
        // Wraps onClick in ViewUtils' debounced click handling on binding.closeButton rather than
        // setting a plain listener.
        ViewUtils.setDebouncedClickListener(binding.closeButton, action = { onClick.invoke() })
    }

    /**
     * The setter shows or hides the title through ViewUtils.setTextOrHide; the getter converts the
     * current text to a String, losing any styling spans.
     */
    var title: String?
        get() = binding.titleView.text.toString()
        set(value) = ViewUtils.setTextOrHide(
            binding.titleView,
            value
        )

    var subTitle: String?
        get() = binding.subTitleView.text.toString()
        set(value) = ViewUtils.setTextOrHide(
            binding.subTitleView,
            value
        )

    var bodyText: String?
        get() = binding.bodyTextView.text.toString()
        set(value) = ViewUtils.setTextOrHide(
            binding.bodyTextView,
            value
        )

    /**
     * A null value hides the icon view; a non-null value sets the drawable and makes the view
     * visible again, undoing an earlier hide.
     */
    var imageIcon: Drawable?
        get() = binding.iconView.drawable
        set(value) {
            value?.let {
                binding.iconView.setImageDrawable(it)
                ViewUtils.show(binding.iconView)
            } ?: run {
                ViewUtils.hide(binding.iconView)
            }
        }

    fun setDividerVisibility(visible: Boolean) {
        ViewUtils.setVisibility(binding.divider, visible)
    }

    /**
     * Toggles only the shimmer container; the subtitle text itself is left as it is.
     */
    fun setSubtitleLoaderVisibility(visibility: Boolean) {
        ViewUtils.setVisibility(binding.shimmerAddressSummaryLayout, visibility)
    }
}
