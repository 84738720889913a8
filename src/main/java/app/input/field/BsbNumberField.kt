/*
 * Configures a six-digit BSB field that uses separator formatting, with a hyphen at position 3.
 * maxLength is 7, one more than the six digits the pattern requires.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 *  Used for BSB number.
 */
class BsbNumberField : TextFieldValidator() {

    override val allowedCharacters = "0123456789"

    override val pattern = "^[0-9]{6}$"

    override val inputType = InputType.TYPE_CLASS_NUMBER

    override val labelResource = R.string.bsb_number

    override val usesSeparatorFormatting = true

    override val maxLength = 7

    override val patternErrorResource = R.string.error_textfield_bsb

    override val collapsesWhitespace = false

    override val separatorPositions = intArrayOf(3)

    override val helpTextResource: Int? = null

    override val separator: String? = "-"

    override val fieldKey = null
}
