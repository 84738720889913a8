/*
 * Field rules for a 13-digit account number: numeric input limited to digits, a 15-character
 * limit, and spaces inserted at positions 5 and 11 when focus leaves. The input must match a
 * whole-string regex, or the account-number error is shown.
 */
package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R

class AccountNumberValidator: TextFieldValidator() {
    override val maxLength: Int? get() {
        return 15
    }


    override val patternErrorResource: Int? get() {
        return R.string.error_textfield_account_number_13
    }


    override val separatorPositions: IntArray? get() {
        return intArrayOf(5, 11)
    }

    override val helpTextResource: Int? get() {
        return R.string.account_nmber_13_helptext
    }

    override val inputType: Int get() {
        return InputType.TYPE_CLASS_NUMBER
    }

    override val pattern: String? get() {
        // Requires exactly 13 digits. With separators at 5 and 11, these format as 12345 678901
        // 23, which is 15 characters.
        return "^[0-9]{13}$"
    }

    override val allowedCharacters: String? get() {
        return "0123456789"
    }

    override val collapsesWhitespace: Boolean get() {
        return false
    }

    override val labelResource: Int get() {
        return R.string.account_number
    }

    override val usesSeparatorFormatting: Boolean get() {
        return true
    }

    override val separator: String? get() {
        return " "
    }

    override val fieldKey: String? get() {
        return null
    }
}
