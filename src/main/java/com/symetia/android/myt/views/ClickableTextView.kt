/*
 * Shows HTML-derived text and replaces its link spans with clickable spans drawn in one shared
 * colour. The constructor reads that colour and sets a sans-serif typeface. setClickableText
 * parses the HTML with LinkUtils.fromHtml, stores an optional LinkClickListener and calls
 * linkifySpans. linkifySpans swaps each URLSpan for a TelephoneSpan or UrlClickSpan over the same
 * range and installs LinkMovementMethod. On a click, a supplied OnClickListener takes precedence;
 * otherwise the span opens the browser or dialler and then reports the URL to linkClickListener.
 */
package com.symetia.android.myt.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.image.glide.StyleableAttrs
import app.ui.click.LinkUtils

import com.dalvevan.mobile.norririx.R

/**
 * This class displays clickable text that can have custom colored text, action methods etc embedded
 */
class ClickableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, R.attr.clickableTextViewStyle) {

    /**
     * Link colour that UrlClickSpan and ColorClickableSpan read each time they draw, so a change
     * takes effect on the next redraw of the text.
     */
    var spannableStringColor: Int = 0

    @JvmField
    var linkClickListener: LinkClickListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CLICKABLE_TEXT_VIEW, R.attr.clickableTextViewStyle, 0)
        try {
            // Used when the style does not set the colour attribute.
            val chosenDefaultColor = ContextCompat.getColor(context, R.color.primary_color)
            // styleable index 2 holds the colour used for the link spans
            spannableStringColor = typedArray.getColor(2, chosenDefaultColor)
            // DEFAULT_FLAGS is 0, which is Typeface.NORMAL, so the face is plain sans-serif.
            typeface = Typeface.create("sans-serif", DEFAULT_FLAGS)
        } finally {
            typedArray.recycle()
        }
    }

    interface LinkClickListener {
        fun onLinkClicked(url: String)
    }


    companion object {
        const val DEFAULT_FLAGS = 0
    }

    @JvmOverloads
    fun setClickableText(htmlContent: CharSequence?, listener: OnClickListener? = null, linkListener: LinkClickListener? = null) {
        // Null content leaves the current text untouched. Without either listener the parsed
        // URLSpans are kept as they are.
        if (htmlContent != null) {
            setText(LinkUtils.fromHtml(htmlContent.toString()))
            linkListener?.let {
                linkClickListener = it
            }
            // When only linkListener is given, linkifySpans gets a null listener, so each link
            // keeps its URL and opens it before linkListener is told.
            if (listener != null || linkListener != null) {
                linkifySpans(listener)
            }
        }
    }

    fun linkifySpans(listener: OnClickListener?) {
        // Works on a copy of the current text so spans can be removed and added, then assigns the
        // copy back.
        val spannable = SpannableString(text)
        val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)

        if (spans != null && spans.isNotEmpty()) {
            for (s in spans) {
                val linkStart = spannable.getSpanStart(s)
                val linkEnd = spannable.getSpanEnd(s)
                spannable.removeSpan(s)

                // Example: a tel: link becomes a TelephoneSpan even when a listener is given, and
                // that listener still runs instead of dialling. Any other link with a listener
                // loses its URL and only runs the listener. With no listener, the URL is kept.
                val clickSpan = when {
                    s.url?.startsWith("tel:") == true -> TelephoneSpan(s.url, listener)
                    listener != null -> UrlClickSpan(listener = listener)
                    else -> UrlClickSpan(s.url)
                }

                // The new span covers exactly the removed URLSpan's range, so the visible link
                // text does not change.
                spannable.setSpan(clickSpan, linkStart, linkEnd, 0)
            }
        }
        text = spannable
        // Without LinkMovementMethod the spans are drawn, but taps do not reach their onClick.
        movementMethod = LinkMovementMethod.getInstance()
    }

    open inner class UrlClickSpan(var url: String? = null,
                                  var listener: OnClickListener? = null) : URLSpan(url) {

        /**
         * onClick returns Unit, so the run block executes only when listener is null. URLs
         * starting with "inapp:" skip the browser and are only passed to linkClickListener.
         */
        override fun onClick(widget: View) {
            listener?.onClick(widget) ?: run {
                if (!TextUtils.isEmpty(url)) {
                    if (url?.startsWith("inapp:") == false)
                        LinkUtils.openLinkInBrowser(context, url!!)
                }

                linkClickListener?.onLinkClicked(url!!)
            }
        }

        /**
         * Replaces URLSpan's default look without calling super: no underline, and the view's link
         * colour.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
            ds.color = spannableStringColor
            ds.isLinearText = true
        }
    }

    inner class TelephoneSpan(
        numeric: String,
        listener: OnClickListener?
    ) : UrlClickSpan(numeric, listener) {

        /**
         * With no listener, a URL lacking the tel: prefix is encoded and prefixed. A blank one
         * skips the dial intent, yet linkClickListener is still told whenever url is non-null.
         */
        override fun onClick(widget: View) {
            listener?.onClick(widget)
                ?: url?.let {
                    try {
                        val intent = Intent(Intent.ACTION_DIAL)
                        if (!it.isBlank()) {
                            val phoneUri = if (!it.startsWith("tel:")) "tel:" + Uri.encode(it) else it
                            intent.data = Uri.parse(it)
                            intent.data = Uri.parse(phoneUri)
                            // Starting an activity from a context that is not an Activity requires
                            // a new task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    } catch (e: ActivityNotFoundException) {
                        // no app can handle the dial intent
                    }
                    linkClickListener?.onLinkClicked(it)
                }
        }
    }

    /**
     * Tints its text with color when given, else with spannableStringColor, and forwards every
     * click to listener; it carries no URL of its own.
     */
    open inner class ColorClickableSpan(val listener: OnClickListener,
                                        val color: Int? = null) : ClickableSpan() {

        override fun onClick(widget: View) {
            listener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color ?: spannableStringColor
            ds.isLinearText = true
            ds.typeface = Typeface.create("sans-serif", DEFAULT_FLAGS)
        }
    }

    /**
     * No OnClickListener is passed, so every URLSpan in spannedText becomes a UrlClickSpan that
     * keeps its URL, or a TelephoneSpan for tel: links.
     */
    fun setClickableText(spannedText: Spanned) {
        this.text = spannedText
        linkifySpans(null)
    }
}
