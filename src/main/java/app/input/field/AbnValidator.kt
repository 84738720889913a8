/*
 * Field rules for an 11-digit ABN: numeric input limited to digits, a 14-character limit, space
 * separators at positions 3, 7 and 11 once focus leaves, and a weighted checksum in place of a
 * regex. Both the pass and fail paths of the check set or clear the field error through the
 * interactor.
 */
package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R
import java.util.regex.Pattern

class AbnValidator: TextFieldValidator() {
    override val maxLength: Int? get() {
        return 14
    }
    override val patternErrorResource: Int? get() {
        return null
    }

    override val allowedCharacters: String? get() {
        return "0123456789"
    }

    override val collapsesWhitespace: Boolean get() {
        return false
    }

    override val separatorPositions: IntArray? get() {
        return intArrayOf(3, 7, 11)
    }

    override val helpTextResource: Int? get() {
        return R.string.abn_helptext
    }

    override val inputType: Int get() {
        return InputType.TYPE_CLASS_NUMBER
    }

    override val pattern: String? get() {
        return null
    }

    override fun validatePattern(minYear: String, maxYear: String): Boolean {
        // ABN checksum validation instead of a regex pattern
        val text = textFieldInteractor.getInputValue()
        val weights = intArrayOf(10, 1, 3, 5, 7, 9, 11, 13, 15, 17, 19)
        val digits: String
        val compiledPattern = Pattern.compile("\\D")
        // Removes every non-digit, so separator spaces do not count toward the 11-digit length.
        digits = compiledPattern.matcher(text).replaceAll("")
        // Any other digit count, including empty input, fails with the ABN error.
        if (digits.length == 11) {
            var sum = 0
            digits.forEachIndexed { index, char ->
                val digit = (char.code - 48) - if (index == 0) 1 else 0
                sum += weights[index] * digit
            }
            // For example, 12345678901 makes the first digit 0 and gives a weighted sum of 455;
            // 455 % 89 = 10, so it fails.
            return if (sum % 89 == 0) {
                textFieldInteractor.setErrorResource(null)
                true
            } else {
                textFieldInteractor.setErrorResource(R.string.error_textfield_abn)
                false
            }
        } else {
            textFieldInteractor.setErrorResource(R.string.error_textfield_abn)
            return false
        }
    }

    override val labelResource: Int get() {
        return R.string.abn_number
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
