/*
 * Checks a 15-digit number against its check digit. The first 14 digits are summed with every
 * second one doubled and reduced to its digit sum, and the check digit derived from that total
 * must equal the value from position 14 onward. The result sets or clears an error resource
 * through textFieldInteractor.
 */
package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R

class ImeiField : TextFieldValidator() {
    override val inputType: Int = InputType.TYPE_CLASS_NUMBER
    override val allowedCharacters: String? = "0123456789"
    override val collapsesWhitespace = false
    override val labelResource: Int = R.string.label_imei_number
    override val maxLength: Int? = 18
    override val pattern: String? = "^[0-9]{15}$"
    override val patternErrorResource: Int? = R.string.label_imei_number_error_message
    override val separator: String? = " "
    override val separatorPositions: IntArray? = intArrayOf(3, 10, 17)
    override val usesSeparatorFormatting = true
    override val helpTextResource: Int? = null

    override val fieldKey: String? = null

    override fun validatePattern(minYear: String, maxYear: String): Boolean {
        // Input under 15 characters never reaches the checksum and gets patternErrorResource
        // instead.
        if (textFieldInteractor.getInputValue().isNotEmpty() && textFieldInteractor.getInputValue().length >= 15) {
            val cd = textFieldInteractor.getInputValue()
            val imeiTrim = cd.substring(0, 14)
            var sum1 = 0
            for (pos in 13 downTo 0) {
                val k = imeiTrim.substring(pos, pos + 1)
                var digit = Integer.parseInt(k)
                // Odd positions are doubled and replaced by their digit sum, e.g. 8 → 16 → 7. This
                // means position 13, the digit just left of the check digit, is always doubled.
                if (pos % 2 != 0) {
                    digit *= 2
                    var sumDigits = 0
                    while (digit > 0) {
                        sumDigits += digit % 10
                        digit /= 10
                    }
                    digit = sumDigits
                }
                sum1 += digit
            }
            // Multiplying by 9 and taking mod 10 gives the digit that lifts the total to a
            // multiple of 10. For example, sum1 = 52 gives 468 % 10 = 8, and 52 + 8 = 60.
            var checkDigit = sum1 * 9
            checkDigit %= 10
            val lastChar = cd.substring(14)
            val sum = Integer.parseInt(lastChar)
            if (checkDigit != sum) {
                textFieldInteractor.setErrorResource(R.string.invalid_imei_error)
            } else textFieldInteractor.setErrorResource(null)
            return !(checkDigit != sum)
        } else {
            textFieldInteractor.setErrorResource(patternErrorResource)
            return false
        }
    }
}
