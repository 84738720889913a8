/*
 * Compares two values as strings with surrounding whitespace trimmed, so " b" equals "b ";
 * non-string arguments throw ClassCastException.
 */
package app.dashboard.strategicprepaid

/*************************** Comparator class definition ****************************/

class TrimmedStringComparator<T>() : Comparator<Any> {
        override fun compare(a: Any, b: Any): Int {
         val c = (a as String).trim()
            val d = (b as String).trim()
            return compareValues(c, d)
        }
    }
