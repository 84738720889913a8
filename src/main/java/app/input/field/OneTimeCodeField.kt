/*
 * Configures a one-time code field: numeric keyboard and digits only. maxLength 6 matches the
 * pattern's exact length of six. There are no separators, help text is set, and the value is keyed
 * as smsOTPCode.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

/**
 *  One Time Code field validator.
 */
class OneTimeCodeField : TextFieldValidator() {

    override val allowedCharacters = "0123456789"

    override val pattern = "^[0-9]{6}$"

    override val inputType = InputType.TYPE_CLASS_NUMBER

    override val labelResource = R.string.one_time_code

    override val maxLength = 6

    override val patternErrorResource = R.string.one_time_error_message

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray? = null

    override val helpTextResource: Int = R.string.one_time_help_text

    override val separator: String? = null

    override val fieldKey = "smsOTPCode"
}
