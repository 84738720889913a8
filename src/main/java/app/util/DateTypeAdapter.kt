/*
 * Converts Date values to and from JSON strings for Gson. Reading tries three DateFormat patterns
 * in a fixed order, using English locale and UTC, and returns the first successful parse, or null
 * when none fits. Writing always uses the ZULU pattern in UTC, whichever pattern the value was
 * read with.
 */
package app.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.symetia.android.myt.services.util.DateFormat
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * Order matters. SimpleDateFormat.parse(String) accepts input with trailing text, so an
     * earlier pattern can succeed on the leading part of a string meant for a later one.
     */
    private val dateFormats = arrayOf(
        DateFormat.ZULU.it,
        DateFormat.ZULU_WITH_MILLISECONDS.it,
        DateFormat.WITH_TIMEZONE.it
    )

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date? {
        // SimpleDateFormat is not thread-safe. Each attempt here builds its own instance, and the
        // lock serializes all reads on this adapter.
        synchronized(this) {
            dateFormats.forEach { format ->
                try {
                    // A return inside forEach leaves deserialize with the first pattern that
                    // parses.
                    return SimpleDateFormat(
                        format,
                        Locale.ENGLISH
                    ).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.parse(json.asString)
                } catch (e: ParseException) {
                    // try the next format
                }
            }
            "Parsing date--> ${json.asString} with ${dateFormats.contentToString()}"
            // Reached only when every pattern threw ParseException.
            return null
        }
    }

    override fun serialize(
        src: Date?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        synchronized(this) {
            // A fresh formatter is built on every call, so no formatter state is shared between
            // calls.
            return JsonPrimitive(
                SimpleDateFormat(
                    DateFormat.ZULU.it,
                    Locale.ENGLISH
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(src)
            )
        }
    }
}
