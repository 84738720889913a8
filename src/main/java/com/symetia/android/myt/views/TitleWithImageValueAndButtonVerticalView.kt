/*
 * A vertical LinearLayout showing a title, a value, an image and an ActionButton, with its
 * children looked up from a fixed layout and held in an ActionTextBinding. Construction sets the
 * orientation and takes the title and value from styled attributes. After that, the plain getters
 * and setters read and write the same views.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.image.glide.StyleableAttrs
import app.ui.binding.ActionTextBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.designsystem.buttons.ActionButton

class TitleWithImageValueAndButtonVerticalView(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout(
        context,
        attrs,
        R.attr.titleWithImageValueAndButtonVerticalView
    ) {

    val binding: ActionTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_title_value_button_image_vertical, this, true)

        // Every child of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val buttonView = findViewById<ActionButton>(R.id.buttonView)
            ?: throw missingView(R.id.buttonView)
        val planeImageView = findViewById<ImageView>(R.id.planeImageView)
            ?: throw missingView(R.id.planeImageView)
        val titleTextView = findViewById<TextView>(R.id.titleTextView)
            ?: throw missingView(R.id.titleTextView)
        val valueTextView = findViewById<TextView>(R.id.valueTextView)
            ?: throw missingView(R.id.valueTextView)

        binding = ActionTextBinding(this, buttonView, planeImageView, titleTextView, valueTextView)

        // Set after the superclass constructor has processed attrs, so it overrides any
        // orientation given in XML.
        orientation = VERTICAL
        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.TitleWithImageValueAndButtonVerticalView,
            R.attr.titleWithImageValueAndButtonVerticalView,
            0
        ).run {
            try {
                val title = getString(0)
                val value = getString(1)

                // An absent attribute leaves the text from the inflated layout in place.
                title?.let { binding.titleView.text = it }
                value?.let { binding.valueTextView.text = it }
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                recycle()
            }
        }
    }

    fun setTitle(text: CharSequence) {
        binding.titleView.text = text
    }

    /**
     * Returns a String copy of the title, so styling spans are dropped.
     */
    fun getTitle(): String {
        return binding.titleView.text.toString()
    }

    /**
     * Reads the value text, the same view that setValue writes.
     */
    fun getMessage(): String {
        return binding.valueTextView.text.toString()
    }

    fun setValue(text: CharSequence) {
        binding.valueTextView.text = text
    }

    fun setButtonClickListener(onViewOnClickListener: View.OnClickListener) {
        // Passes the listener straight to the button view, with no debouncing.
        binding.buttonView.setOnClickListener(onViewOnClickListener)
    }

    fun setButtonText(value: String) {
        binding.buttonView.text = value
    }

    fun getButtonText() = binding.buttonView.text.toString()
}
