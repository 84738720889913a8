/*
 * Configures a free-text name entry for TextFieldValidator: a text keyboard that capitalises each
 * word, whitespace collapsing on, and no character whitelist, pattern, separators or help text.
 */
package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R

class CardholderNameField(
    maxLength: Int?
) : TextFieldValidator() {
    override val inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
    override val allowedCharacters: String? = null
    override val collapsesWhitespace = true
    override val labelResource: Int = R.string.cardholder_name
    /**
     * The cap comes straight from the constructor, so a null argument leaves the length unset.
     */
    override val maxLength: Int? = maxLength
    override val pattern: String? = null
    override val patternErrorResource: Int? = null
    override val separator: String? = null
    override val separatorPositions: IntArray? = null
    override val usesSeparatorFormatting = false
    override val helpTextResource: Int? = null

    /**
     * No key is set here, unlike the family and given name fields.
     */
    override val fieldKey: String? = null
}
