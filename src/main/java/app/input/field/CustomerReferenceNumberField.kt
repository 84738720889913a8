package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

import java.util.regex.Pattern

/**
 *  Used for customer reference number (CRN).
 */
class CustomerReferenceNumberField : TextFieldValidator() {

    override val allowedCharacters: String? = null

    override val pattern = "^[0-9]{9}[a-zA-Z]$"

    override val inputType = InputType.TYPE_CLASS_TEXT

    override val labelResource = R.string.customer_reference_number_crn

    override val maxLength = 10

    override val patternErrorResource = R.string.invalid_entry_crn_must_be_9_numbers_1_letter

    override val collapsesWhitespace = true

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray? = null

    override val helpTextResource: Int? = null

    override val separator: String? = null

    override val fieldKey: String? = null

    /**
     * Input under ten characters fails without running the regex. Longer input must match
     * entirely, so with maxLength 10 only nine digits followed by one letter pass.
     */
    override fun validatePattern(minYear: String, maxYear: String): Boolean {
        if (textFieldInteractor.getInputValue().length >= 10) {
            val input = textFieldInteractor.getInputValue()
            val crnPattern = Pattern.compile(pattern)
            val crnMatcher = crnPattern.matcher(input)

            if (crnMatcher.matches()) {
                textFieldInteractor.setErrorResource(null)
                return true
            }
        }

        // Every failure path, whether too short or not matching, shows the same error resource.
        textFieldInteractor.setErrorResource(patternErrorResource)
        return false
    }
}
