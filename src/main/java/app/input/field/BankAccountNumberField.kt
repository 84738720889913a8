/*
 * Configures a numeric bank account number field of six or more digits, capped at 10. It overrides
 * separator placement so the grouping depends on how many digits have been entered.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 * Used for bank account number.
 */
class BankAccountNumberField : TextFieldValidator() {

    override val allowedCharacters = "0123456789"

    /**
     * Requires six or more digits matched end to end; the pattern itself sets no upper bound.
     */
    override val pattern = "^[0-9]{6,}$"

    override val inputType = InputType.TYPE_CLASS_NUMBER

    override val labelResource = R.string.account_number

    override val maxLength = 10

    override val patternErrorResource = R.string.error_textfield_bank_account_number

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray? = null

    override val helpTextResource: Int? = null

    override val separator = " "

    /**
     * Ignores both arguments and picks positions from the current input length. 6 or 7 digits get
     * [3], 8 get [4], and 9 or 10 get [3, 6]. Any other length makes no base call.
     */
    override fun applySeparators(separators: Int?, separatorPositions: IntArray?) {
        when (textFieldInteractor.getInputValue().length) {
            6 -> super.applySeparators(textFieldInteractor.getInputValue().length, intArrayOf(3))
            7 -> super.applySeparators(textFieldInteractor.getInputValue().length, intArrayOf(3))
            8 -> super.applySeparators(textFieldInteractor.getInputValue().length, intArrayOf(4))
            9 -> super.applySeparators(textFieldInteractor.getInputValue().length, intArrayOf(3, 6))
            10 -> super.applySeparators(textFieldInteractor.getInputValue().length, intArrayOf(3, 6))
        }
    }

    override val fieldKey: String? = null
}
