package app.input.field

import androidx.annotation.StringRes

/**
 * Helper for field formatting and validation.
 */
interface FieldRules {
    // Java regex string
    val pattern: String?

    val maxLength: Int?

    @get:StringRes
    val patternErrorResource: Int?

    val allowedCharacters: String?

    val collapsesWhitespace: Boolean

    // Indexes in the unformatted input at which a separator is inserted
    val separatorPositions: IntArray?

    @get:StringRes
    val helpTextResource: Int?

    val inputType: Int

    /**
     * Unlike the other resources, a label is always required.
     */
    @get:StringRes
    val labelResource: Int

    /**
     * When false, separators are stripped from the input while it has focus.
     */
    val usesSeparatorFormatting: Boolean

    val separator: String?

    val fieldKey: String?
}
