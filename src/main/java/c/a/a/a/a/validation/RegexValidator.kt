/*
 * Validates the whole field text against either a regex string or a precompiled Pattern.
 */
package c.a.a.a.a.validation

import android.widget.EditText
import java.util.regex.Pattern

class RegexValidator(var regex: String = "", var pattern: Pattern? = null): InputValidator() {

    override fun validate(editText: EditText): Boolean {
        return matchesValue(editText.text.toString())
    }
    fun matchesValue(value: String): Boolean {

        return when {
            // A non-empty regex string takes priority over pattern and is recompiled on every
            // call; with neither set, matchesValue throws IllegalArgumentException.
            regex.isNotEmpty() -> {
                val pat = Pattern.compile(regex)
                return pat.matcher(value).matches()
            }
            pattern != null -> {
                pattern?.matcher(value)!!.matches()
            }
            else -> {
                throw IllegalArgumentException("Regex expression or Pattern is not valid")
            }
        }
    }
}
