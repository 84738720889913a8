/*
 * Configures a phone-keyboard field that accepts digits only, with spaces at positions 3 and 8.
 * Its pattern lists the prefixes 04, 02, 03, 07 and 08 before eight digits. It reuses the contact
 * number label and the phoneNational key shared with the other phone fields.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 *  Used for personal number.
 */
class PersonalNumberField : TextFieldValidator() {

    override val allowedCharacters = "0123456789"

    override val pattern = "(^04|02|03|07|08)([0-9]){8}$"

    override val separatorPositions: IntArray? = intArrayOf(3, 8)

    override val inputType = InputType.TYPE_CLASS_PHONE

    override val maxLength = 12

    override val labelResource = R.string.contact_number

    override val patternErrorResource = R.string.error_personal_number

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = true

    override val helpTextResource: Int? = R.string.personal_number_helptext

    override val separator: String? = " "

    override val fieldKey = "phoneNational"
}
