/*
 * Configures a legacy account number field that accepts digits only and judges validity purely by
 * length: 9, 10 or 13 digits. It has no regex pattern. validatePattern and applySeparators both
 * switch on the current input length, so grouping happens only at an accepted length.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 * Used for the legacy account number.
 */
class LegacyAccountNumberField : TextFieldValidator() {

    override val allowedCharacters = "0123456789"

    override val inputType = InputType.TYPE_CLASS_NUMBER

    override val labelResource = R.string.account_number

    override val maxLength: Int? = 13

    override val pattern: String? = null

    override val patternErrorResource: Int? = null

    override val collapsesWhitespace = false

    override fun applySeparators(separators: Int?, separatorPositions: IntArray?) {
        // Ignores its arguments. 9 digits use positions [2, 7], 10 use [3, 7] and 13 use [4, 9].
        // Other lengths make no base call.
        when (val length = textFieldInteractor.getInputValue().length) {
            9 -> super.applySeparators(length, intArrayOf(2, 7))
            10 -> super.applySeparators(length, intArrayOf(3, 7))
            13 -> super.applySeparators(length, intArrayOf(4, 9))
        }
    }

    override val usesSeparatorFormatting: Boolean = false

    override val separatorPositions: IntArray? = null

    override val helpTextResource: Int? = R.string.account_nmber_helptext

    override val separator = " "

    /**
     * Sets the error resource directly rather than through patternErrorResource, which is null.
     * Example: 11 digits fails and shows the legacy account number error.
     */
    override fun validatePattern(minYear: String, maxYear: String): Boolean {
        val length = textFieldInteractor.getInputValue().length

        return when {
            length == 9 || length == 10 || length == 13 -> {
                textFieldInteractor.setErrorResource(null)
                true
            }
            else -> {
                textFieldInteractor.setErrorResource(R.string.error_textfield_account_number_legacy)
                false
            }
        }
    }

    override val fieldKey: String? = null
}
