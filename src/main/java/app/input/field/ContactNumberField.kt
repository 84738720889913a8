/*
 * Configures a contact number field on a phone keyboard. It accepts only digits, requires at least
 * six of them by pattern and caps the length at 10. It tags the value with the key phoneNational,
 * which the other phone fields share.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 *  Used for contact number.
 */
class ContactNumberField : TextFieldValidator() {

    override val allowedCharacters = "0123456789"

    override val pattern = "^[0-9]{6,}$"

    override val inputType = InputType.TYPE_CLASS_PHONE

    override val labelResource = R.string.contact_number

    override val maxLength = 10

    override val patternErrorResource = R.string.error_textfield_contact_number

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray? = null

    override val helpTextResource: Int? = R.string.contact_number_helptext

    override val separator: String? = null

    override val fieldKey = "phoneNational"
}
