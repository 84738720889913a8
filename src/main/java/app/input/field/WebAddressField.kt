/*
 * Configures a free-text web address field on the URI keyboard variant. It has no length limit,
 * character filter, separators or help text.
 */
package app.input.field

import android.text.InputType
import android.util.Patterns

import com.dalvevan.mobile.norririx.R

/**
 * Used for web address.
 */
class WebAddressField : TextFieldValidator() {

    override val allowedCharacters: String? = null

    /**
     * Uses the source string of Android's built-in WEB_URL regex, so the pattern accepts whatever
     * that platform expression accepts.
     */
    override val pattern = Patterns.WEB_URL.toString()

    override val inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI

    override val labelResource = R.string.website_address

    override val maxLength: Int? = null

    override val patternErrorResource = R.string.error_textfield_web_address

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray? = null

    override val helpTextResource: Int? = null

    override val separator: String? = null

    override val fieldKey: String? = null
}
