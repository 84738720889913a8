package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R

/**
 * Accepts exactly 13 digits; the length of 15 leaves room for two spaces.
 */
class AccountNumberValidator: TextFieldValidator() {
    override fun getMaxLength(): Int? {
        return 15
    }


    override fun getPatternErrorResource(): Int? {
        return R.string.error_textfield_account_number_13
    }


    override fun getSeparatorPositions(): IntArray? {
        // Spaces go before raw indexes 5 and 11, e.g. "12345 678901 23".
        return intArrayOf(5, 11)
    }

    override fun getHelpTextResource(): Int? {
        return R.string.account_nmber_13_helptext
    }

    override fun getInputType(): Int {
        return InputType.TYPE_CLASS_NUMBER
    }

    override fun getPattern(): String? {
        return "^[0-9]{13}$"
    }

    override fun getAllowedCharacters(): String? {
        return "0123456789"
    }

    override fun collapsesWhitespace(): Boolean {
        return false
    }

    override fun getLabelResource(): Int {
        return R.string.account_number
    }

    override fun usesSeparatorFormatting(): Boolean {
        return true
    }

    override fun getSeparator(): String? {
        return " "
    }

    override fun getFieldKey(): String? {
        return null
    }
}
