/*
 * Validates a date typed as dd/MM/yyyy in three stages: a strict parse, then an optional lower
 * bound (minYear) and an optional upper bound (maxYear), both in the same format. The first stage
 * that fails sets its error through textFieldInteractor and returns false. A date that passes all
 * three stages clears the error. Empty input returns false and leaves the error untouched.
 */
package app.input.field

import android.text.InputType
import com.dalvevan.mobile.norririx.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class DateField(
    private val hintResId: Int? = null,
    override val pattern: String? = null,
    private val patternError: Int? = null)
    : TextFieldValidator() {

    override val inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
    override val allowedCharacters: String? = null
    override val collapsesWhitespace = false
    override val labelResource: Int = R.string.label_input_date
    /**
     * A hintResId of 0 is turned into null, as is a null hintResId.
     */
    override val maxLength: Int? = hintResId?.takeIf { it != 0 }
    override val patternErrorResource: Int? = patternError
    override val separator: String? = null
    override val separatorPositions: IntArray? = intArrayOf(3, 6)
    override val usesSeparatorFormatting = false
    override val helpTextResource: Int? = R.string.date_hint_help_text

    override val fieldKey: String? = null

    override fun validatePattern(minYear: String, maxYear: String): Boolean {
        if (textFieldInteractor.getInputValue().isNotEmpty())  {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            // Non-lenient parsing rejects out-of-range fields, such as day 31 in month 02, instead
            // of rolling them over into the next month.
            sdf.isLenient = false
            val valid = try {
                sdf.parse(textFieldInteractor.getInputValue())
                true
            } catch (e: ParseException) {
                false
            }

            if (!valid) {
                textFieldInteractor.setErrorResource(R.string.invalid_entry_enter_real_date)
                return false
            }

            // The lower bound is checked first, so if both bounds were to fail, only the lower one
            // is reported.
            val validateAfter = checkDateAfter(textFieldInteractor.getInputValue(), dateAfter = minYear)

            if (validateAfter.first) {
                // The bound checks return a ready-made String rather than a resource id, so this
                // uses setErrorStringResource instead of setErrorResource.
                textFieldInteractor.setErrorStringResource(validateAfter.second)
                return false
            }

            val validateBefore = checkDateBefore(textFieldInteractor.getInputValue(), dateBefore = maxYear)

            if (validateBefore.first) {
                textFieldInteractor.setErrorStringResource(validateBefore.second)
                return false
            }

            //remove error if date was proper
            textFieldInteractor.setErrorResource(null)

            return true
        } else return false

    }

    /**
     * Returns true with a message only when the input falls strictly after dateBefore; a date
     * equal to the bound passes. An empty bound, a bound date that parses to null, or any
     * exception during parsing or comparing yields (false, ""), so a bad bound never blocks input.
     * This parser is left lenient, unlike the one in validatePattern.
     */
    fun checkDateBefore(input: String, dateBefore: String): Pair<Boolean, String> {
        if (dateBefore.isNotEmpty()) {
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val inputDate = sdf.parse(input)
                val givenDate = sdf.parse(dateBefore)

                if (givenDate != null) {
                    if (givenDate.before(inputDate)) {
                        return Pair(true, "Invalid entry. Date must be before $dateBefore.")
                    } else return Pair(false, "")
                } else return Pair(false, "")
            } catch (exception: Exception) {
                return Pair(false, "")
            }
        }
        return Pair(false, "")
    }

    /**
     * Mirror of checkDateBefore: the input is flagged only when dateAfter is strictly later, e.g.
     * a bound one day after the input. Every other outcome returns (false, "").
     */
    fun checkDateAfter(input: String, dateAfter: String): Pair<Boolean, String> {
        if (dateAfter.isNotEmpty()) {
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val inputDate = sdf.parse(input)
                val givenDate = sdf.parse(dateAfter)

                if (givenDate != null) {
                    if (givenDate.after(inputDate)) {
                        return Pair(true, "Invalid entry. Date must be after $dateAfter.")
                    } else return Pair(false, "")
                } else return Pair(false, "")
            } catch (exception: Exception) {
                return Pair(false, "")
            }
        }
        return Pair(false, "")
    }
}
