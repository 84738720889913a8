package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R

/**
 * Without a pattern or separators, validation is only the required check after whitespace is
 * collapsed and trimmed.
 */
class MiddleNameValidator(private val maxLength: Int?) : TextFieldValidator() {

    override fun getMaxLength(): Int? {
        return maxLength
    }

    override fun getPatternErrorResource(): Int? {
        return null
    }

    override fun getAllowedCharacters(): String? {
        return null
    }

    override fun collapsesWhitespace(): Boolean {
        return true
    }

    override fun getSeparatorPositions(): IntArray? {
        return null
    }

    override fun getHelpTextResource(): Int? {
        return null
    }

    override fun getInputType(): Int {
        return InputType.TYPE_TEXT_FLAG_CAP_WORDS
    }

    override fun getPattern(): String? {
        return null
    }

    override fun getLabelResource(): Int {
        return R.string.middle_name
    }

    override fun usesSeparatorFormatting(): Boolean {
        return false
    }

    override fun getSeparator(): String? {
        return null
    }

    override fun getFieldKey(): String? {
        // This key identifies the field's value to the code that reads it.
        return "personMiddleName"
    }
}
