/*
 * Checks a card number typed into an EditText: validate(editText) picks a CardType from the
 * number's leading digits and caps the field's length to that type's maximum. Once the text has
 * exactly that many digits, it runs the type's own validate(), which checks length and pattern and
 * then the Luhn checksum. The chosen type holds the number in its cardNumber field, so
 * validate(editText) must run before cardType.validate() or isLuhnValid() is read. Enum constants
 * are single instances, so that field is shared by every CardValidator.
 */
package com.symetia.android.myt.views.validators

import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import c.a.a.a.a.validation.InputValidator
import c.a.a.a.a.validation.RegexValidator

class CardValidator : InputValidator() {

    /**
     * Set on each validate(editText) call, so reading it before the first call throws.
     */
    lateinit var editText: EditText

    /**
     * Each constant fixes its accepted length range and the security code length for its kind of
     * card.
     */
    enum class CardType(regex: String, var minCardLength: Int, var maxCardLength: Int, var securityCodeLength: Int) {
        UNKNOWN_CARD("\\d+", 12, 19, 4),
        MASTER_CARD("^(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[0-1]|2720)\\d*", 16, 16, 3),
        VISA_CARD("^4\\d*", 16, 16, 3);

        val pattern = RegexValidator(regex)
        val defaultSpaceIndices = intArrayOf(4, 8, 12)
        val spaceIndices: IntArray
            get() = defaultSpaceIndices
        /**
         * Written by CardValidator.validate(editText) just before this constant's validate() is
         * called.
         */
        var cardNumber = ""

        fun validate(): Boolean {
            if (TextUtils.isEmpty(cardNumber)) {
                return false
            }
            if (!TextUtils.isDigitsOnly(cardNumber)) {
                return false
            }
            val cardLength = cardNumber.length
            if (cardLength < minCardLength || cardLength > maxCardLength) {
                return false
            }
            return if (!pattern.matchesValue(cardNumber)) {
                false
            } else {
                isLuhnValid()
            }
        }

        @Throws(IllegalArgumentException::class)
        fun isLuhnValid(): Boolean {
            // Reversing puts the check digit at index 0, so even indices are added as they are and
            // odd ones are doubled.
            val reversedCardNumber = StringBuffer(cardNumber).reverse().toString()
            //add the check digits
            var sum = 0
            for (i in reversedCardNumber.indices) {
                val each = reversedCardNumber[i]
                if (!Character.isDigit(each)) {
                    throw IllegalArgumentException(
                            String.format("Not a digit: '%s'", each)
                    )
                }
                val digit = Character.digit(each, 10)
                if (i % 2 == 0) {
                    sum += digit
                } else {
                    // A doubled digit is split into its tens and units digits, for example 7
                    // becomes 14, which adds 1 + 4 = 5.
                    sum += digit * 2 / 10
                    sum += digit * 2 % 10
                }
            }
            return sum % 10 == 0
        }
    }

    var cardType: CardType = CardType.UNKNOWN_CARD

    override fun validate(editText: EditText): Boolean {
        this.editText = editText
        val number = editText.text.toString()
        cardType = when {
            CardType.VISA_CARD.pattern.matchesValue(number) -> CardType.VISA_CARD
            CardType.MASTER_CARD.pattern.matchesValue(number) -> CardType.MASTER_CARD
            else -> CardType.UNKNOWN_CARD
        }
        cardType.cardNumber = number

        // The filter is replaced on every call, so once a Visa or Mastercard prefix is seen the
        // field takes at most 16 characters, and otherwise 19.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(cardType.maxCardLength))

        // An unknown type is never accepted, and a known one is checked only once the text reaches
        // its full length.
        return if (CardType.UNKNOWN_CARD == cardType || (cardType.maxCardLength != editText.text.length)) {
            false
        } else {
            cardType.validate()
        }
    }
}
