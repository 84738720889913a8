/*
 * Configures a SIM number field of exactly thirteen digits: numeric keyboard and digits only.
 * maxLength 13 equals the pattern's fixed length. Help text is shown, and the field has no
 * separators or field key.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 * Used for SIM number.
 */
class SimNumberField : TextFieldValidator() {

    override val allowedCharacters = "0123456789"

    override val pattern = "^[0-9]{13}$"

    override val inputType = InputType.TYPE_CLASS_NUMBER

    override val labelResource = R.string.sim_number

    override val maxLength = 13

    override val patternErrorResource = R.string.error_textfield_sim_number

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray? = null

    override val helpTextResource: Int? = R.string.sim_number_helptext

    override val separator: String? = null

    override val fieldKey = null
}
