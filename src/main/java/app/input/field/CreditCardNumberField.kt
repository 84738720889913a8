/*
 * Validates a digits-only card number in two stages, a mod-10 checksum and then a
 * prefix-and-length range test, and reports the first failure through textFieldInteractor's error
 * resource. The two failure flags persist between validatePattern calls, so once a stage fails,
 * later calls re-test from that stage. onFocusChanged clears both flags before delegating to the
 * base class. Input is capped at 19 digits, with a space separator configured at positions 5, 10
 * and 15.
 */
package app.input.field

import android.text.InputType
import android.text.TextUtils
import com.dalvevan.mobile.norririx.R
import java.util.regex.Pattern

class CreditCardNumberField : TextFieldValidator() {
    /**
     * Set once a check fails; later calls re-run from that check until focus changes.
     */
    private var luhnFailed = false
    /**
     * Set when the number passes the checksum but matches none of the accepted ranges. It is read
     * together with luhnFailed to choose the branch in validatePattern.
     */
    private var typeFailed = false

    override val inputType: Int = InputType.TYPE_CLASS_NUMBER
    override val allowedCharacters: String = "0123456789"
    override val collapsesWhitespace = false
    override val labelResource: Int = R.string.card_number
    override val maxLength: Int = 19
    override val pattern: String? = null
    override val patternErrorResource: Int? = null
    override val separator: String? = " "
    override val separatorPositions: IntArray = intArrayOf(5, 10, 15)
    override val usesSeparatorFormatting = true
    override val helpTextResource: Int = R.string.card_number_helptext

    override fun validatePattern(minYear: String, maxYear: String): Boolean {
        val errorResource: Int?

        if (!luhnFailed && !typeFailed) {
            luhnFailed = !passesLuhn(textFieldInteractor.getInputValue())
            val cardType: Boolean

            if (!luhnFailed) {
                typeFailed = !isSupportedCardType(textFieldInteractor.getInputValue())

                if (typeFailed) {
                    cardType = false
                    errorResource = R.string.error_textfield_credit_card_supported
                } else {
                    cardType = true
                    errorResource = null
                }

                textFieldInteractor.setErrorResource(errorResource)
            } else {
                textFieldInteractor.setErrorResource(R.string.error_textfield_credit_card_number)

                return false
            }

            // luhnFailed is false at this point, so the result is just cardType; the
            // checksum-failure branch has already returned.
            return !luhnFailed && cardType

        } else {
            // Re-test the check that failed before, and the number range once a corrected checksum
            // passes. Each branch yields its failure flag, and the trailing not() turns that into
            // "valid".
            return if (luhnFailed) {
                luhnFailed = !passesLuhn(textFieldInteractor.getInputValue())

                if (luhnFailed) {
                    errorResource = R.string.error_textfield_credit_card_number
                } else {
                    typeFailed = !isSupportedCardType(textFieldInteractor.getInputValue())
                    errorResource = if (typeFailed) R.string.error_textfield_credit_card_supported else null
                }

                textFieldInteractor.setErrorResource(errorResource)

                luhnFailed || typeFailed

            } else {
                // Only the range is re-tested in this branch; the checksum is not re-run until
                // onFocusChanged resets both flags.
                typeFailed = !isSupportedCardType(textFieldInteractor.getInputValue())

                if (typeFailed) {
                    errorResource = R.string.error_textfield_credit_card_supported
                } else {
                    errorResource = null
                }

                textFieldInteractor.setErrorResource(errorResource)

                typeFailed

            }.not()
        }
    }

    override val fieldKey: String = "creditCardNumber"

    override fun onFocusChanged(isFocused: Boolean, inputHelper: FieldRules) {
        // Clearing both flags sends the next validatePattern call down the full
        // checksum-then-range path.
        luhnFailed = false
        typeFailed = false

        super.onFocusChanged(isFocused, inputHelper)
    }

    /**
     * Accepts only a whole-string match of one of four shapes: 15 digits starting 34 or 37; 16
     * digits starting 51–55 or 2221–2720; 14 digits starting 300–305, 36 or 38; or 13 or 16 digits
     * starting 4. For example, 4111111111111111 matches the last shape.
     */
    fun isSupportedCardType(creditCardNumber: String): Boolean {
        val matchesAmex = Pattern.compile("^3[47][0-9]{13}$").matcher(creditCardNumber).matches()

        return if (matchesAmex || Pattern.compile("^5[1-5][0-9]{14}$|^2(?:2(?:2[1-9]|[3-9][0-9])|[3-6][0-9][0-9]|7(?:[01][0-9]|20))[0-9]{12}$")
                        .matcher(creditCardNumber).matches()
                || Pattern.compile("^3(?:0[0-5]|[68][0-9])[0-9]{11}$").matcher(creditCardNumber).matches()
                || Pattern.compile("^4[0-9]{12}(?:[0-9]{3})?$").matcher(creditCardNumber).matches()) {
            true
        } else {
            false
        }
    }

    /**
     * Standard mod-10 checksum. Input must be digits only; anything under 13 characters fails
     * outright.
     */
    fun passesLuhn(creditCardNumber: String): Boolean {
        if (TextUtils.isEmpty(creditCardNumber) || creditCardNumber.length < 13) return false

        var sum = 0

        run {
            // The first pass adds every second digit unchanged, starting from the last digit and
            // moving left.
            var index = creditCardNumber.length - 1

            while (index >= 0) {
                sum += (creditCardNumber[index] - '0')

                index -= 2
            }
        }

        // The second pass doubles the digit just left of each of those. A doubled value above 9
        // has 9 subtracted, which equals the sum of its two digits (7 → 14 → 5).
        var index = creditCardNumber.length - 2

        while (index >= 0) {
            val number = (creditCardNumber[index] - '0') * 2

            sum += if (number > 9) {
                number - 9
            } else {
                number
            }

            index -= 2
        }

        // Example with 4111111111111111: the first pass adds eight 1s for 8; the second pass adds
        // 4×2 = 8 plus seven 1×2 for 22. The total is 30, and 30 % 10 == 0, so the number passes.
        return sum % 10 == 0
    }
}
