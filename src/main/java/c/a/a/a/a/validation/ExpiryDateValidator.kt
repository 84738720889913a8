/*
 * Checks an MM/YY expiry field by stripping slashes and splitting the text into a two-digit month
 * and the remaining year digits. The field is accepted only when the month is 1–12 and the year
 * and month are not before the current ones. clampDigits separately works out a cursor position
 * that allows for the inserted slash.
 */
package c.a.a.a.a.validation

import android.text.InputFilter
import android.widget.EditText
import java.util.Calendar
import kotlin.math.min

class ExpiryDateValidator: InputValidator() {

    lateinit var editText: EditText
    var valid: Boolean = false

    var minLength: Int = 0
    var maxLength: Int = 0

    private var calendar = Calendar.getInstance()

    override fun validate(editText: EditText): Boolean {

        this.editText = editText

        // Caps the field at five characters, which is enough for MM/YY.
        editText.filters = arrayOf(InputFilter.LengthFilter(5))

        val fieldText = editText.text.toString()
        val month = extractMonth(fieldText)
        val year = extractYear(fieldText)

        var state = false

        if (month.isNotBlank()){
            val month = month.toInt()

            // A length of at least 4 keeps the year part non-blank before toInt; for example,
            // "05/27" gives month 5 and year 27.
            if ((month > 0 && month < 13) && (fieldText.length >= 4)) {
                val currentYear = calendar.get(Calendar.YEAR) % 100
                // When the two-digit years are equal, the result depends on the months; any later
                // year passes.
                if (year.toInt() == currentYear) {
                    val currentMonth = calendar.get(Calendar.MONTH) + 1
                    if (month < currentMonth) {
                        state = false
                    } else {
                        state = true
                    }
                } else if (year.toInt() >= currentYear)  {
                    state = true
                }
            }
        }

        return state
    }

    fun extractMonth(value: String): String {
        var v = value.replace("/","")
        if (v.length >= 2) {
            v = v.substring(0, 2)
        }
        return v
    }
    fun extractYear(value: String): String {
        var v = ""
        var value = value.replace("/","")
        if (value.length > 2) {
            v = value.substring(2)
        }
        return v
    }
    /**
     * With maxDigits 5, input 1 and char 1, check = 1 + 1 + 1 = 3, so the result is min(position,
     * 3).
     */
    fun clampDigits(
        maxDigits: Int,
        input: Int,
        char: Int,
        position: Int
    ): Int {
        // one extra position for the "/" that follows the month digits
        val check = input + char + if (input <= 2 && input + char >= 2) 1 else 0
        return min(position, if (check <= maxDigits) check else maxDigits)
    }
}
