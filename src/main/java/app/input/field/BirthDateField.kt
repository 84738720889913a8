/*
 * Validates a birth date typed as dd/MM/yyyy. validatePattern first rejects strings that strict
 * parsing refuses, then checks optional lower and upper bounds through checkMinYear and
 * checkMaxYear. It reports the first failure through the interactor. Bound errors are built as
 * text here, while the real-date error uses a resource.
 */
package app.input.field

import android.text.InputType

import com.dalvevan.mobile.norririx.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *  Used for birt date
 */
class BirthDateField(private val maxLengthValue: Int? = null, override val pattern: String? = null,
        val errorResource: Int? = null) : TextFieldValidator() {

    override val allowedCharacters: String? = null

    override val inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE

    override val labelResource = R.string.label_input_date_birth

    /**
     * A limit of 0 is stored as null, the same as passing null.
     */
    override val maxLength: Int? =
            if (maxLengthValue == 0) {
                null
            } else {
                maxLengthValue
            }

    override val patternErrorResource: Int? = errorResource

    override val collapsesWhitespace = false

    override val usesSeparatorFormatting = false

    override val separatorPositions: IntArray = intArrayOf(3, 6)

    override val helpTextResource: Int = R.string.birth_date_hint_help_text

    override val separator: String? = null

    override val fieldKey: String? = null

    /**
     * Empty input returns false without touching the error state. Both bounds use dd/MM/yyyy; an
     * empty or unparsable bound disables that check.
     */
    override fun validatePattern(minYear: String, maxYear: String): Boolean {
        if (textFieldInteractor.getInputValue().isNotEmpty()) {
            val dateString = textFieldInteractor.getInputValue()
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            var isValidDate = true
            try {
                // Non-lenient parsing rejects out-of-range parts such as 31/02/2020 instead of
                // rolling them into March.
                simpleDateFormat.isLenient = false
                simpleDateFormat.parse(dateString)
            } catch (e: ParseException) {
                isValidDate = false
            }
            return when {
                !isValidDate -> {
                    textFieldInteractor.setErrorResource(R.string.invalid_entry_enter_real_date)
                    false
                }
                // Each bound helper runs again to fetch its message. This order reports the lower
                // bound before the upper.
                checkMinYear(textFieldInteractor.getInputValue(), minYear).first -> {
                    textFieldInteractor.setErrorStringResource(checkMinYear(
                            textFieldInteractor.getInputValue(), minYear).second)
                    false
                }
                checkMaxYear(textFieldInteractor.getInputValue(), maxYear).first -> {
                    textFieldInteractor.setErrorStringResource(checkMaxYear(
                            textFieldInteractor.getInputValue(), maxYear).second)
                    false
                }
                else -> {
                    textFieldInteractor.setErrorResource(null)
                    true
                }
            }
        }
        return false
    }

    /**
     * Returns true with a message when the input is strictly before the lower bound. Example:
     * bound 01/01/1900 rejects 31/12/1899 but accepts 01/01/1900, because after is strict. Any
     * exception counts as no violation.
     */
    fun checkMinYear(dateString: String, minYearString: String): Pair<Boolean, String> {
        var returnResponse = false
        var error = ""
        if (minYearString.isNotEmpty()) {
            try {
                // This formatter stays lenient, unlike the one in validatePattern.
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val date = sdf.parse(dateString)
                val minYearDate = sdf.parse(minYearString)
                if (minYearDate != null) {
                    if (minYearDate.after(date)) {
                        returnResponse = true
                        error = "Invalid entry. Date of birth must be after $minYearString."
                    }
                }
            } catch (ignore: java.lang.Exception) {
            }
        }

        return Pair(returnResponse, error)
    }

    /**
     * Mirrors checkMinYear for input strictly after the upper bound, so bound 31/12/2005 rejects
     * 01/01/2006 but accepts 31/12/2005. The ?. with == true makes a null parse result count as no
     * violation.
     */
    fun checkMaxYear(dateString: String, maxYearString: String): Pair<Boolean, String> {
        var returnResponse = false
        var error = ""
        if (maxYearString.isNotEmpty()) {
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val date = sdf.parse(dateString)
                val maxYearDate = sdf.parse(maxYearString)
                if (maxYearDate?.before(date) == true) {
                    returnResponse = true
                    error = "Invalid entry. Date of birth must be before $maxYearString."
                }
            } catch (ignore: Exception) {
            }
        }
        return Pair(returnResponse, error)
    }
}
