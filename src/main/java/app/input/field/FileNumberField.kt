/*
 * Accepts exactly nine ASCII letters or digits, tested against pattern in validatePattern, and
 * sets or clears patternErrorResource according to the result.
 */
package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R
import java.util.regex.Pattern

class FileNumberField : TextFieldValidator() {
    override val inputType: Int = InputType.TYPE_CLASS_TEXT
    override val allowedCharacters: String? = null
    override val collapsesWhitespace = true
    override val labelResource: Int = R.string.file_number
    override val maxLength: Int? = 9
    override val pattern: String? = "^[a-zA-Z0-9]{9}$"
    override val patternErrorResource: Int? = R.string.invalid_entry_check_you_entered_characters_correctly
    override val separator: String? = null
    override val separatorPositions: IntArray? = null
    override val usesSeparatorFormatting = false
    override val helpTextResource: Int? = null

    override val fieldKey: String? = null

    override fun validatePattern(minYear: String, maxYear: String): Boolean {
        // Input shorter than 8 characters skips the regex and fails directly. An 8-character input
        // still fails, because pattern requires exactly 9 characters.
        if (textFieldInteractor.getInputValue().length >= 8) {
            // Any punctuation or space in the value makes the match fail, since the regex allows
            // only letters and digits.
            if (Pattern.compile(pattern).matcher(textFieldInteractor.getInputValue()).matches()) {
                textFieldInteractor.setErrorResource(null)
                return true
            }
        }
        textFieldInteractor.setErrorResource(patternErrorResource)
        return false
    }
}
