/*
 * Shows a bullet beside a line of text and presents both to accessibility as one node. The
 * constructor inflates a two-TextView layout and wraps the views in a TextTripleBinding. It then
 * reads styled attributes for the text, left margin, bullet and a shared text appearance. Finally
 * it builds this view's content description from a formatted string and hides both children from
 * accessibility. Setting text rebuilds that description, while setting the bullet does not.
 */
package com.symetia.android.myt.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.use
import app.image.glide.StyleableAttrs
import app.ui.binding.TextTripleBinding
import com.dalvevan.mobile.norririx.R

class BulletTextView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, R.attr.bulletTextView) {

    val bulletTextBinding: TextTripleBinding

    /**
     * Changing only the bullet keeps the old content description until text is set again.
     */
    var bullet: CharSequence
        get() = bulletTextBinding.title.text
        set(value) {
            bulletTextBinding.title.text = value
        }

    var text: CharSequence
        get() = bulletTextBinding.subtitle.text
        set(value) {
            bulletTextBinding.subtitle.text = value
            // Later text changes rebuild the description from the current bullet and the new text.
            val currentBullet = bulletTextBinding.title.text
            // With bullet "1." and text "Pay", the string resource is formatted with "1. Pay"; a
            // null or empty bullet passes just "Pay".
            val descriptionText = if (!currentBullet.isNullOrEmpty()) "$currentBullet $value" else "$value"
            val descriptionContent = context.getString(R.string.bullet_content_description, descriptionText)
            contentDescription = descriptionContent
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_bullet_textview, this)

        val bulletView = findViewById<TextView>(R.id.bulletView)
            ?: throw missingView(R.id.bulletView)
        val textView = findViewById<TextView>(R.id.textView)
            ?: throw missingView(R.id.textView)
        bulletTextBinding = TextTripleBinding(this, bulletView, textView)

        // use recycles the typed array when the block ends, also if it throws.
        context.obtainStyledAttributes(attrs, StyleableAttrs.BulletTextView, R.attr.bulletTextView, 0)
            .use { typedArray ->
                val contentTextAppearance =
                    typedArray.getResourceId(1, 0)
                // A resource id of 0 means the attribute is unset; otherwise the text view's text
                // is loaded from that resource.
                if (contentTextAppearance != 0) {
                    textView.setText(contentTextAppearance)
                }

                val defaultBodyMargin =
                    resources.getDimension(R.dimen.spacing4x).toInt()
                val bodyMargin =
                    typedArray.getDimensionPixelSize(
                        2,
                        defaultBodyMargin
                    )
                val params = textView.layoutParams as ViewGroup.MarginLayoutParams
                // Only the left margin changes; top, right and bottom keep their layout values.
                params.setMargins(bodyMargin, params.topMargin, params.rightMargin, params.bottomMargin)
                textView.layoutParams = params

                val bulletCharSequence: String? =
                    typedArray.getString(0)
                bulletCharSequence?.let {
                    bulletView.text = bulletCharSequence
                }

                val bulletTextAppearance =
                    typedArray.getResourceId(
                        3,
                        R.style.TextLeading
                    )
                // The same appearance, TextLeading unless overridden, goes to both the bullet and
                // the text.
                bulletView.setTextAppearance(bulletTextAppearance)
                textView.setTextAppearance(bulletTextAppearance)

                // Reads textView.text after any attribute-supplied text has been set above.
                val contentDescriptionText = if (bulletCharSequence != null) "$bulletCharSequence ${textView.text}" else "${textView.text}"

                val descriptionContent =
                    context.getString(R.string.bullet_content_description, contentDescriptionText)
                //setting content description as concatenated result of bullet & content text.
                contentDescription = descriptionContent
                //hiding the child views from accessibility services.
                textView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
                bulletView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)

                // 0 switches off ConstraintLayout's layout optimizations for this view.
                optimizationLevel = 0
            }
    }

    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
