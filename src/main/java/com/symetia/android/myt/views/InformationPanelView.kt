/*
 * A custom panel that shows a typed message: an icon, a title and body text. The constructor
 * inflates the card binding, then reads styled attributes in a fixed order: type, title, body
 * text, typeface, icon and visibility. Later attributes can override earlier ones, so a custom
 * icon replaces the type's default icon. The `type` field holds the current MessageType ordinal
 * and is shared by setMessageIcon, which writes it, and setAccessibilityDescription, which reads
 * it when no type is passed. The public setters then update text, icon, focus and click handling
 * at runtime.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import app.ui.binding.ClickableCardBinding
import app.ui.click.LinkUtils

import com.dalvevan.mobile.norririx.R

class InformationPanelView(context: Context,
                           attributeSet: AttributeSet?) : RelativeLayout(context,
        attributeSet, R.attr.informationPanelView) {

    val informationPanelBinding = ClickableCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Ordinal of the current MessageType; it must stay a valid index into MessageType.values(),
     * because other methods index the enum with it.
     */
    var type: Int = 0

    init {

        val visibilities = intArrayOf(View.VISIBLE, View.INVISIBLE, View.GONE)

        context.obtainStyledAttributes(attributeSet,
                R.styleable.informationPanelView, R.attr.informationPanelView,
                0).apply {

            try {
                // Set message type and icon
                type = getInteger(9, 0)
                // The attribute at index 9 must be a valid MessageType ordinal; any other integer
                // makes the array lookup throw during inflation.
                setMessageIcon(MessageType.values()[type])

                // Body title
                val titleText = getString(11)
                titleText?.let { title ->
                    informationPanelBinding.title.text = title
                }

                // A missing attribute yields the default of -1, which becomes -1f, so the check
                // below keeps the layout's own title size; a declared 0px still passes and is
                // applied.
                val titleTextSize = getDimensionPixelSize(10, -1).toFloat()
                if (titleTextSize >= 0) {
                    informationPanelBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            titleTextSize)
                }

                applyTextColor(this, informationPanelBinding.title)

                val text = getString(12)
                // -1 means no text appearance was declared, so the layout's default appearance
                // stays.
                val textAppearance = getResourceId(8, -1)
                if (textAppearance != -1) {
                    informationPanelBinding.information.setTextAppearance(textAppearance)
                }

                val isHTMLText = getBoolean(7, false)

                if (text != null) {
                    // HTML text is shown parsed, and its description is the parsed HTML. Plain
                    // text goes through showMessage, which sets links, the icon and a spoken
                    // description that includes the type.
                    if (isHTMLText) {
                        informationPanelBinding.information.text =
                            LinkUtils.fromHtml(text.toString())
                        informationPanelBinding.information.contentDescription =
                            LinkUtils.fromHtml(text.toString())
                    } else {
                        // Plain text takes the same path as a runtime call, so the type's icon is
                        // set here, before any custom icon at index 0 can replace it below.
                        showMessage(text, MessageType.values()[type])
                    }
                }

                applyTypeface(this, informationPanelBinding.information)

                informationPanelBinding.information.includeFontPadding = getBoolean(2, false)

                // The panel's own clickable state, already set by the superclass constructor from
                // the XML, is copied to the body text view.
                informationPanelBinding.information.isClickable = isClickable

                // Set Icon
                val icon = getDrawable(0)
                icon?.let {
                    informationPanelBinding.icon.setImageDrawable(it)
                    val layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    // New layout params replace the icon's old ones, with only an end margin set;
                    // the margin comes from attribute index 4 and falls back to the dimension
                    // resource.
                    layoutParams.setMargins(0, 0,
                            getDimensionPixelSize(4,
                                    this@InformationPanelView.resources.getDimension(
                                            R.dimen.margin_information_icon)
                                            .toInt()),
                            0)
                    informationPanelBinding.icon.layoutParams = layoutParams

                }

                val iconTint = getColor(5, -1)
                if (iconTint != -1) {
                    informationPanelBinding.icon.setColorFilter(
                            PorterDuffColorFilter(iconTint,
                                    PorterDuff.Mode.SRC_ATOP))
                }

                // Indexes the visibilities array above: 0 is visible, 1 is invisible and 2 is
                // gone, so the attribute must stay within 0 to 2.
                val iconVisibility = getInt(6, 0)
                informationPanelBinding.icon.visibility = visibilities[iconVisibility]

            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup above throws.
                recycle()
            }
        }
    }

    /**
     * Used for both the title and the body text, so both read the same color at index 1, with
     * charcoal when it is unset.
     */
    fun applyTextColor(typedArray: TypedArray, textView: TextView) {
        textView.setTextColor(
                typedArray.getColor(1,
                        context.getColor(R.color.charcoal)))
    }

    /**
     * The font comes from index 3: on API 26 and up it is read directly as a Typeface, and on
     * older versions through its resource id and ResourcesCompat. With no font set, either path
     * falls back to normal sans-serif.
     */
    fun applyTypeface(typedArray: TypedArray, textView: TextView) {
        applyTextColor(typedArray, textView)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            typedArray.getFont(3)?.run {
                textView.typeface = this
            } ?: Typeface.create("sans-serif", Typeface.NORMAL)?.run {
                textView.typeface = this
            }
        } else {
            typedArray.getResourceId(3, -1).let { fontId ->
                if (fontId == -1) {
                    Typeface.create("sans-serif", Typeface.NORMAL)?.run {
                        textView.typeface = this
                    }
                } else {
                    textView.typeface = ResourcesCompat.getFont(context, fontId)
                }
            }
        }
    }

    /**
     * With a click listener set, accessibility services announce the panel as a button; otherwise
     * they get the layout's default class name.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return if (hasOnClickListeners()) {
            Button::class.java.name
        } else {
            super.getAccessibilityClassName()
        }
    }

    private fun setMessageIcon(type: MessageType) {
        when (type) {
            MessageType.INFO -> {
                this.type = MessageType.INFO.ordinal
                informationPanelBinding.icon.setImageResource(R.drawable.icon_info_24)
            }
            MessageType.WARNING -> {
                this.type = MessageType.WARNING.ordinal
                informationPanelBinding.icon.setImageResource(R.drawable.icon_warning_24)
            }
            MessageType.ERROR -> {
                this.type = MessageType.ERROR.ordinal
                informationPanelBinding.icon.setImageResource(R.drawable.icon_error_24)
            }
            MessageType.SUCCESS -> {
                this.type = MessageType.SUCCESS.ordinal
                informationPanelBinding.icon.setImageResource(R.drawable.icon_success_24)
            }
            MessageType.IN_PROGRESS -> {
                this.type = MessageType.IN_PROGRESS.ordinal
                informationPanelBinding.icon.setImageResource(R.drawable.icon_in_progress_24)
            }
        }
    }

    /**
     * A null type falls back to the stored ordinal, so the spoken prefix matches the icon
     * currently shown; the text is passed through LinkUtils.fromHtml before it goes into the
     * per-type template.
     */
    fun setAccessibilityDescription(text: CharSequence, type: MessageType?) {
        val actualType = type ?: MessageType.values()[this.type]
        val message = when (actualType) {
            MessageType.INFO -> resources.getString(R.string.info_talkback,
                    LinkUtils.fromHtml(text.toString()))
            MessageType.ERROR -> resources.getString(R.string.error_talkback,
                    LinkUtils.fromHtml(text.toString()))
            MessageType.WARNING -> resources.getString(R.string.warning_talkback,
                    LinkUtils.fromHtml(text.toString()))
            MessageType.IN_PROGRESS -> resources.getString(R.string.in_progress_talkback,
                    LinkUtils.fromHtml(text.toString()))
            MessageType.SUCCESS -> resources.getString(R.string.success_talkback,
                    LinkUtils.fromHtml(text.toString()))
        }
        informationPanelBinding.information.contentDescription = message
    }

    /**
     * Text goes in first and focus is cleared. The icon changes only when a type is given, and the
     * description is then built from that type or the stored one.
     */
    fun showMessage(text: CharSequence, type: MessageType? = null, linkify: Boolean = true) {
        LinkUtils.setLinkText(informationPanelBinding.information, text, linkify)
        setInformationFocus(false)
        type?.let(::setMessageIcon)
        setAccessibilityDescription(text, type)
    }

    fun setInformation(
            text: CharSequence?, clickListener: View.OnClickListener?,
            onClick: (() -> Unit?)? = null, type: MessageType? = null): Unit? {
        return informationPanelBinding.run {
            // The listener branch runs only when both onClick and text are non-null. If text is
            // null, text?.run returns null, so the elvis branch below also runs: the text is
            // cleared and made non-clickable.
            onClick?.let { action ->
                text?.run {
                    information.text =
                        SpannableString(LinkUtils.fromHtml(text.toString()))
                    // Clicking anywhere on parent view should trigger onClick.
                    this@InformationPanelView.setOnClickListener { action() }
                    // Clicking on text should trigger onClick.
                    this@InformationPanelView.informationPanelBinding.information.setOnClickListener { action() }
                }
            } ?: kotlin.run {
                information.text = text
                information.isClickable = false
            }
            // The result is null when text is null; otherwise it is the Unit returned by
            // setAccessibilityDescription.
            text?.let { setAccessibilityDescription(it, type) }
        }
    }

    /**
     * toString drops any spans or link formatting, so only the plain characters are returned.
     */
    fun getInformationText(): String {
        return informationPanelBinding.information.text.toString()
    }

    fun setIcon(@DrawableRes icon: Int) {
        informationPanelBinding.icon.setImageResource(icon)
    }

    fun setInformationFocus(focusable: Boolean) {
        informationPanelBinding.information.isFocusable = focusable
    }

    fun setSpannableStringColor(color: Int) {
        informationPanelBinding.information.spannableStringColor = color
    }

    fun setTitle(stringResId: Int) {
        val title = resources.getString(stringResId)
        setTitle(title)
    }

    fun setTitle(text: CharSequence) {
        informationPanelBinding.title.run {
            LinkUtils.setLinkText(this, text, true)
        }
    }
}
