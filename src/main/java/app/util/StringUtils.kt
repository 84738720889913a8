/*
 * String helpers for reading TextView text, grouping ten-digit service ids, reducing phone numbers
 * to digits with an optional leading-zero swap, building hex digests through MessageDigest, and
 * capitalizing words.
 */
package app.util

import android.annotation.SuppressLint
import android.widget.TextView
import java.security.MessageDigest
import java.util.Locale
import java.util.regex.Pattern

object StringUtils {

    /**
     * The view's text as a String; [expression] names the view for callers' null checks.
     */
    fun getText(textView: TextView, expression: String): String = textView.text.toString()

    /**
     * Only ids of exactly ten characters are grouped. VOICE and FIXED_LINE use 2-4-4, so
     * "0712345678" becomes "07 1234 5678". Other types use 4-3-3, so "0412345678" becomes "0412
     * 345 678". Any other length is returned unchanged.
     */
    fun formatServiceId(serviceId: String, serviceType: String): String {
        if (serviceId.length == 10) {
            return if (serviceType == "VOICE" || serviceType == "FIXED_LINE") {
                String.format(
                    "%s %s %s",
                    serviceId.subSequence(0, 2),
                    serviceId.subSequence(2, 6),
                    serviceId.subSequence(6, 10)
                )
            } else {
                String.format(
                    "%s %s %s",
                    serviceId.subSequence(0, 4),
                    serviceId.subSequence(4, 7),
                    serviceId.subSequence(7, 10)
                )
            }
        }
        return serviceId
    }


    fun normalizePhoneNumber(phoneNumber: String?, forAnalytics: Boolean): String {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return ""
        }
        // Every non-digit character is dropped, so "+61 (4) 12" becomes "61412".
        val p = Pattern.compile("[^0-9]")
        val m = p.matcher(phoneNumber)
        var normalizedPhoneNumber = m.replaceAll("")

        val wsPossible = Pattern.compile("\\s+")
        val wsMatch = wsPossible.matcher(normalizedPhoneNumber)
        normalizedPhoneNumber = wsMatch.replaceAll("")


        // Replaces a leading "0", if present, with "61", e.g. "0412345678" ->
        // "61412345678".
        if (forAnalytics) {
            val prefixPossible = Pattern.compile("^0")
            val prefixMatch = prefixPossible.matcher(normalizedPhoneNumber)
            normalizedPhoneNumber = prefixMatch.replaceFirst("61")
        }
        return normalizedPhoneNumber
    }

    @Suppress("KDocUnresolvedReference", "KDocUnknownTag")
    /**
     * Hash function, which takes a string as input and returns it hashed with the given algorithm as a hex string.
     *
     * @param text
     * @param algorithm
     * @return hex hash, or an empty string on failure
     */
    fun hash(text: String, algorithm: String): String {
        return try {
            // An unknown algorithm name throws here, and the catch then returns an empty string.
            val md: MessageDigest = MessageDigest.getInstance(algorithm)
            // Kotlin's toByteArray encodes the text as UTF-8 by default before digesting.
            md.update(text.toByteArray())
            val sha1bytes: ByteArray = md.digest()
            val sha1: StringBuilder = StringBuilder()
            for (b in sha1bytes) {
                // Masking with 0xFF turns a signed byte such as -1 into 255, so the hex is "ff"
                // and not "ffffffff". The loop pads single digits, so 10 gives "a" and then "0a".
                var tmp: String = Integer.toHexString(b.toInt() and 0xFF)
                while (tmp.length < 2) {
                    tmp = "0$tmp"
                }
                sha1.append(tmp)
            }
            sha1.toString()
        } catch (exception: Exception) {
            "Error in $algorithm hashing $exception.message"
            ""
        }
    }

    /**
     * Yields 40 lowercase hex characters.
     */
    fun sha1(text: String) = hash(text, "SHA-1")

    /**
     * Yields 64 lowercase hex characters.
     */
    fun sha256(text: String) = hash(text, "SHA-256")

    @Suppress("DEPRECATION")
    @SuppressLint("DefaultLocale")
    fun capitalizeWords(str: String): String {
        // Lowercases everything first, so "hELLO wORLD" becomes "Hello World". Splitting on single
        // spaces keeps repeated spaces as empty words.
        return str.toLowerCase(Locale.ROOT).split(' ')
            .joinToString(" ") { s -> s.capitalize() }
    }
}
