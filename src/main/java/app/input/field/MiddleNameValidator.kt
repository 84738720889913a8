/*
 * Field rules for a middle name: free text with each word capitalised, and a length limit supplied
 * by the caller. Whitespace is collapsed on validation. There is no regex, character filter,
 * separator or help text, and the rules report the field key personMiddleName.
 */
package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R

/**
 * A null maxLength skips every length adjustment the base class makes through maxLength?.let.
 */
class MiddleNameValidator(override val maxLength: Int?) : TextFieldValidator() {

    override val patternErrorResource: Int? get() {
        return null
    }

    override val allowedCharacters: String? get() {
        return null
    }

    override val collapsesWhitespace: Boolean get() {
        // True lets validate(true) shrink runs of whitespace to single spaces and trim both ends
        // when focus is lost.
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
        return R.string.middle_name
    }

    override val usesSeparatorFormatting: Boolean get() {
        return false
    }

    override val separator: String? get() {
        return null
    }

    override val fieldKey: String? get() {
        return "personMiddleName"
    }
}
