package app.input.field

import androidx.annotation.StringRes

/**
 * Helper for field formatting and validation.
 */
interface FieldRules {
    // Java regex string
    fun getPattern(): String?

    fun getMaxLength(): Int?

    @StringRes
    fun getPatternErrorResource(): Int?

    fun getAllowedCharacters(): String?

    fun collapsesWhitespace() : Boolean

    // Indexes in the unformatted input at which a separator is inserted
    fun getSeparatorPositions() : IntArray?

    @StringRes
    fun getHelpTextResource(): Int?

    fun getInputType(): Int

    /**
     * Unlike the other resources, a label is always required.
     */
    @StringRes
    fun getLabelResource(): Int

    /**
     * When false, separators are stripped from the input while it has focus.
     */
    fun usesSeparatorFormatting(): Boolean

    fun getSeparator(): String?

    fun getFieldKey(): String?
}
