/*
 * A FrameLayout that inflates one text pill and styles it by LozengesType. setType maps each type
 * to a text color and a background tint, and for TYPE_STATUS_NEW it also inflates an extra image
 * stub and moves the text margins. The initial text and type come from styled attributes at
 * construction, and afterwards the text and accessibilityDescription properties read and write the
 * inner text view.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.binding.StubBinding
import app.image.glide.setTextOrHide
import com.dalvevan.mobile.norririx.R

/**
 * LozengesView for providing common styles of text
 */
class LozengesView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * [StubBinding] used for making programmatic modifications to the lozenges view
     */
    val lozengesViewBinding: StubBinding

    var accessibilityDescription: CharSequence?
        get() = lozengesViewBinding.lozengesText.contentDescription
        set(accessibilityDescription) {
            lozengesViewBinding.lozengesText.contentDescription = accessibilityDescription
        }

    /**
     * The getter goes through toString, so it returns a String even though the declared type is
     * nullable.
     */
    var text: CharSequence?
        get() = lozengesViewBinding.lozengesText.text.toString()
        set(text) {
            lozengesViewBinding.lozengesText.setTextOrHide(text)
        }

    init {
        // The view is inflated without attaching and then added by hand, so rootView is the layout
        // root that StubBinding.bind expects.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_lozenges_view, this, false)
        addView(rootView)
        lozengesViewBinding = StubBinding.bind(rootView)
        context.obtainStyledAttributes(attrs, R.styleable.LozengesView).apply {
            try {
                // The stored integer is used directly as an index into values(), so attribute
                // values must follow declaration order, for example 4 selects
                // TYPE_STATUS_NEGATIVE; a value outside 0..15 throws
                // ArrayIndexOutOfBoundsException, and the default is ordinal 0.
                val type = LozengesType.values()[getInteger(1, LozengesType.TYPE_STATUS_DEFAULT.ordinal)]
                // The initial text is set directly on the text view rather than through
                // setTextOrHide.
                lozengesViewBinding.lozengesText.text = getString(0)
                setType(type)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Resolves two color resource ids with exhaustive whens over the enum, so adding a new
     * LozengesType constant will not compile until both whens handle it.
     */
    fun setType(type: LozengesType) {
        val textColor: Int = when (type) {

            LozengesType.TYPE_CATEGORY -> {
                R.color.white
            }

            LozengesType.TYPE_HIERACHY_LOW -> {
                R.color.charcoal
            }

            LozengesType.TYPE_HIERACHY_MEDIUM -> {
                R.color.moss
            }

            LozengesType.TYPE_HIERACHY_TOP -> {
                R.color.white
            }

            LozengesType.TYPE_STATUS_ATTENTION -> {
                R.color.black
            }

            LozengesType.TYPE_STATUS_COMPLETE -> {
                R.color.white
            }

            LozengesType.TYPE_STATUS_DEFAULT -> {
                R.color.charcoal
            }

            LozengesType.TYPE_STATUS_NEGATIVE -> {
                R.color.white
            }

            LozengesType.TYPE_STATUS_PROGRESS -> {
                R.color.navy
            }

            LozengesType.TYPE_STATUS_SUCCESS -> {
                R.color.white
            }

            LozengesType.TYPE_STATUS_OPEN -> {
                R.color.white
            }

            LozengesType.TYPE_STATUS_NEW -> {
                // A ViewStub loses its parent once it is inflated, so this check stops a second
                // TYPE_STATUS_NEW call from inflating it again, which would throw.
                if (lozengesViewBinding.newTypeImage.parent != null) {
                    lozengesViewBinding.newTypeImage.inflate()
                }
                (lozengesViewBinding.lozengesText.layoutParams as FrameLayout.LayoutParams).apply {
                    setMargins(
                        context.resources.getDimensionPixelSize(R.dimen.lozenges_type_new_margin_start),
                        context.resources.getDimensionPixelSize(R.dimen.lozenges_type_new_margin_top),
                        rightMargin, bottomMargin
                    )
                }
                R.color.white
            }

            LozengesType.TYPE_GOLD_TIER -> {
                R.color.white
            }

            LozengesType.TYPE_MEMBER_TIER -> {
                R.color.white
            }

            LozengesType.TYPE_SILVER_TIER -> {
                R.color.white
            }

            LozengesType.TYPE_UN_ENROLLED -> {
                R.color.white
            }
        }
        // Paired with the text color above, so TYPE_STATUS_NEGATIVE gives white text on crimson
        // and TYPE_STATUS_PROGRESS gives navy text on blizzard.
        val backgroundColor: Int = when (type) {
            LozengesType.TYPE_CATEGORY -> {
                R.color.jacaranda
            }

            LozengesType.TYPE_HIERACHY_LOW -> {
                R.color.pearl
            }

            LozengesType.TYPE_HIERACHY_MEDIUM -> {
                R.color.mist
            }

            LozengesType.TYPE_HIERACHY_TOP -> {
                R.color.peacock
            }

            LozengesType.TYPE_STATUS_ATTENTION -> {
                R.color.sherbet
            }

            LozengesType.TYPE_STATUS_COMPLETE -> {
                R.color.navy
            }

            LozengesType.TYPE_STATUS_DEFAULT -> {
                R.color.pearl
            }

            LozengesType.TYPE_STATUS_NEGATIVE -> {
                R.color.crimson
            }

            LozengesType.TYPE_STATUS_PROGRESS -> {
                R.color.blizzard
            }

            LozengesType.TYPE_STATUS_SUCCESS -> {
                R.color.shamrock
            }

            LozengesType.TYPE_STATUS_OPEN -> {
                R.color.ash
            }

            LozengesType.TYPE_STATUS_NEW -> {
                R.color.midnight
            }

            LozengesType.TYPE_GOLD_TIER -> {
                R.color.cider
            }

            LozengesType.TYPE_MEMBER_TIER -> {
                R.color.plum
            }

            LozengesType.TYPE_SILVER_TIER -> {
                R.color.ash
            }

            LozengesType.TYPE_UN_ENROLLED -> {
                R.color.taffy
            }
        }
        // The background color is applied as a tint, so the text view's own background drawable
        // and shape are kept.
        lozengesViewBinding.lozengesText.backgroundTintList =
            ContextCompat.getColorStateList(context, backgroundColor)
        lozengesViewBinding.lozengesText.setTextColor(ContextCompat.getColor(context, textColor))
    }
}
