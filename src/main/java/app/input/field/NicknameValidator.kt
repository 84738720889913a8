/*
 * Field rules for a nickname. They match the middle-name rules except for the label and a null
 * field key: capitalised free text, a length limit from the constructor, collapsed whitespace, and
 * no pattern, separators or help text.
 */
package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R

class NicknameValidator(override val maxLength: Int?) : TextFieldValidator() {

    override val patternErrorResource: Int? get() {
        return null
    }

    override val allowedCharacters: String? get() {
        return null
    }

    override val collapsesWhitespace: Boolean get() {
        // When focus is lost, validate(true) turns input such as "a   b " into "a b".
        return true
    }

    override val separatorPositions: IntArray? get() {
        return null
    }

    override val helpTextResource: Int? get() {
        return null
    }

    override val inputType: Int get() {
        return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
    }

    override val pattern: String? get() {
        return null
    }

    override val labelResource: Int get() {
        return R.string.nickname
    }

    override val usesSeparatorFormatting: Boolean get() {
        return false
    }

    override val separator: String? get() {
        return null
    }

    override val fieldKey: String? get() {
        // No field key is reported, unlike the middle-name rules.
        return null
    }
}
