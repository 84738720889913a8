/*
 * An input filter that drops a typed single space when the field is empty, when the space would go
 * at the start, or when it would sit next to an existing space. It drops the space by returning an
 * empty replacement. Any other edit returns null, which InputFilter treats as keeping the source
 * as typed. Neighbouring characters are read from the constructor's text, while emptiness is
 * judged from destination.
 */
package app.input.field

import android.text.InputFilter
import android.text.Spanned

internal class SpaceInputFilter(private val text: String, val textSequence: CharSequence) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        destination: Spanned,
        destinationStart: Int,
        destinationEnd: Int
    ): CharSequence? {
        val lastString = source.toString()
        val entireString = destination.toString()

        if (lastString == " ") {
            if (entireString.isEmpty()) return ""

            if (entireString.isNotEmpty()) {
                when {
                    destinationStart > 0 && text[destinationStart - 1] == ' ' -> return ""
                    textSequence.toString().length > destinationStart && text[destinationStart] == ' ' -> return ""
                    destinationStart == 0 -> return ""
                }
            }
        }

        return null
    }
}
