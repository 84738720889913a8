/*
 * Configures a home phone field: digits only, on a phone keyboard. Separator formatting puts
 * spaces at positions 3 and 8. The pattern requires 02, 03, 07 or 08 at the start, followed by
 * eight digits, and the value is keyed as phoneNational.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 *  Used for the home phone number.
 */
class HomePhoneField : TextFieldValidator() {

    override val allowedCharacters = "0123456789"

    override val pattern = "^(02|03|07|08)[0-9]{8}"

    override val separatorPositions = intArrayOf(3, 8)

    override val inputType = InputType.TYPE_CLASS_PHONE

    override val maxLength = 12

    override val labelResource = R.string.home_phone_number

    override val patternErrorResource = R.string.error_textfield_home_phone_number

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = true

    override val helpTextResource: Int? = R.string.home_phone_number_helptext

    override val separator: String? = " "

    override val fieldKey = "phoneNational"
}
