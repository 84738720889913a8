package app.input.field

import android.text.InputFilter
import android.text.Spanned

/**
 * Returns an empty replacement for any source that occurs inside substring. For example, with
 * "/-", typing "/" or "/-" is dropped. A null source returns null, which keeps the edit.
 */
internal class SubstringInputFilter(val substring: String) : InputFilter {
    override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            destination: Spanned,
            destinationStart: Int,
            destinationEnd: Int): CharSequence? {

        return if (source != null && substring.contains(source.toString())) ""
        else null
    }
}
