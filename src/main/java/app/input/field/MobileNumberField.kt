/*
 * Configures a mobile number field: digits only, on a phone keyboard. Separator formatting puts
 * spaces at positions 5 and 9. The pattern requires 04 followed by exactly eight digits, ten in
 * total, and the value is keyed as phoneNational.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 * Used for mobile number.
 */
class MobileNumberField : TextFieldValidator() {

    override val allowedCharacters = "0123456789"

    override val pattern = "(^04)([0-9]){8}$"

    override val separatorPositions: IntArray? = intArrayOf(5, 9)

    override val inputType = InputType.TYPE_CLASS_PHONE

    override val maxLength = 12

    override val labelResource = R.string.mobile_number

    override val patternErrorResource = R.string.error_textfield_mobile

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = true

    override val helpTextResource: Int? = null

    override val separator: String? = " "

    override val fieldKey = "phoneNational"
}
