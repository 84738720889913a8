/*
 * Configures an account name field: free text with no character filter and no pattern, so no
 * pattern error. The length limit comes from the constructor, the keyboard capitalises sentences,
 * and whitespace collapsing is on.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 * Used for account name.
 */
class AccountNameField(override val maxLength: Int?) : TextFieldValidator() {

    override val allowedCharacters: String? = null

    override val pattern: String? = null

    /**
     * Joins the text class and the sentence-capitalisation flag with a bitwise or.
     */
    override val inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

    override val labelResource = R.string.account_name

    override val patternErrorResource: Int? = null

    override val collapsesWhitespace = true

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray? = null

    override val helpTextResource: Int? = null

    override val separator: String? = null

    override val fieldKey: String? = null
}
