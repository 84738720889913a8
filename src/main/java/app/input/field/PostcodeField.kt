/*
 * Configures a four-digit postcode field: numeric keyboard and digits only. maxLength 4 matches
 * the pattern's exact length. It has no separators or help text, and the value is keyed as
 * postalCode.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 *  Used for postcode.
 */
class PostcodeField : TextFieldValidator() {

    override val allowedCharacters = "0123456789"

    override val pattern = "^[0-9]{4}$"

    override val inputType = InputType.TYPE_CLASS_NUMBER

    override val labelResource = R.string.postcode

    override val maxLength = 4

    override val patternErrorResource = R.string.error_textfield_postcode

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray? = null

    override val helpTextResource: Int? = null

    override val separator: String? = null

    override val fieldKey = "postalCode"
}
