/*
 * Configures a numeric amount field. Its length limit, validation pattern and pattern error
 * resource come from the constructor. The keyboard type, label, help text and permitted characters
 * are fixed.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 * @property maxLength characters maximum length for input field
 * @property pattern regex pattern for input validation
 */
class AmountField(private val maxLengthValue: Int?, override val pattern: String?,
        val errorResource: Int?) : TextFieldValidator() {

    override val inputType = InputType.TYPE_CLASS_NUMBER

    override val labelResource = R.string.enter_amount

    /**
     * A limit of 0 is stored as null, the same as passing null, so 0 never acts as a zero-length
     * cap.
     */
    override val maxLength: Int? =
            if (maxLengthValue == 0) {
                null
            } else {
                maxLengthValue
            }

    /**
     * Allows digits plus the dot, so decimal amounts can be typed.
     */
    override val allowedCharacters = "0123456789."

    override val patternErrorResource: Int? = errorResource

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray = intArrayOf()

    override val helpTextResource: Int = R.string.enter_amount_help_text

    override val separator: String? = null

    override val fieldKey: String? = null
}
