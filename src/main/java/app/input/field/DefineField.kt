/*
 * Configures a numeric field whose length limit, validation pattern and pattern error resource are
 * all supplied by the caller. It has no character filter, help text or separators.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 * @property maxLength characters maximum length for input field
 * @property pattern regex pattern for input validation
 */
class DefineField(private val maxLengthValue: Int?, override val pattern: String?,
        val errorResource: Int?) : TextFieldValidator() {

    override val inputType = InputType.TYPE_CLASS_NUMBER

    override val labelResource = R.string.define_label

    /**
     * A limit of 0 is stored as null, so callers may pass either to mean the same thing.
     */
    override val maxLength: Int? =
            if (maxLengthValue == 0) {
                null
            } else {
                maxLengthValue
            }

    override val allowedCharacters: String? = null

    override val patternErrorResource: Int? = errorResource

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray? = null

    override val helpTextResource: Int? = null

    override val separator: String? = null

    override val fieldKey: String? = null
}
