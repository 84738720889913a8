package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R

/**
 * Like the middle-name rules: only the required check after collapsing whitespace, and no field
 * key.
 */
class NicknameValidator(private val maxLength: Int?) : TextFieldValidator() {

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
        return R.string.nickname
    }

    override fun usesSeparatorFormatting(): Boolean {
        return false
    }

    override fun getSeparator(): String? {
        return null
    }

    override fun getFieldKey(): String? {
        return null
    }
}
