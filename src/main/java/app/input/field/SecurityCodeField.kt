/*
 * Configures a numeric code entry of 3 or 4 digits: a digit-only whitelist, a maximum of 4
 * characters, and the regex ^[0-9]{3,4}$ with its error resource. validatePattern is not
 * overridden here.
 */
package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R

class SecurityCodeField : TextFieldValidator() {
    override val inputType: Int = InputType.TYPE_CLASS_NUMBER
    override val allowedCharacters: String? = "0123456789"
    override val collapsesWhitespace = false
    override val labelResource: Int = R.string.security_code
    override val maxLength: Int = 4
    /**
     * Both bounds matter: a 2-digit value fails this regex even though it is within maxLength.
     */
    override val pattern: String? = "^[0-9]{3,4}$"
    override val patternErrorResource: Int? = R.string.error_textfield_card_security_code
    override val separator: String? = null
    override val separatorPositions: IntArray? = null
    override val usesSeparatorFormatting = false
    override val helpTextResource: Int? = R.string.security_code_helptext

    override val fieldKey: String = "creditCardSecurityCode"
}
