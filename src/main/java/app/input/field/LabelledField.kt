/*
 * Configures a generic text entry whose regex and regex error resource are supplied by the caller.
 * Whitespace collapsing is on, and no character whitelist, separators or help text are set.
 */
package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R

class LabelledField(
        private val hintResId: Int?,
        override val pattern: String?,
        private val patternError: Int?
) : TextFieldValidator() {
    override val inputType: Int = InputType.TYPE_CLASS_TEXT
    override val allowedCharacters: String? = null
    override val collapsesWhitespace = true
    override val labelResource: Int = R.string.label
    /**
     * A hintResId of 0 becomes null, and a null hintResId stays null.
     */
    override val maxLength: Int? = hintResId?.takeIf { it != 0 }
    override val patternErrorResource: Int? = patternError
    override val separator: String? = null
    override val separatorPositions: IntArray? = null
    override val usesSeparatorFormatting = false
    override val helpTextResource: Int? = null

    override val fieldKey: String? = null
}
