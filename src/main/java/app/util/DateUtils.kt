/*
 * Date helpers: reading the current instant through a Brisbane calendar, formatting with optional
 * time stripping, checking whether a date lies within an hour window ahead of now, and truncating
 * to midnight in the default time zone.
 */
package app.util

import com.symetia.android.myt.services.util.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {
    fun getCurrentBrisbaneDate(): Date {
        // Calendar.time is an absolute instant, so the zone changes calendar fields but not the
        // Date returned.
        return Calendar.getInstance(TimeZone.getTimeZone("Australia/Brisbane")).time
    }

    fun formatDate(date: Date, format: DateFormat, stripTime: Boolean): String {
        return try {
            SimpleDateFormat(format.it, Locale.getDefault()).run {
                // Every "." in the output is removed, so a formatted "Jan." becomes "Jan".
                format(
                    if (stripTime) this@DateUtils.stripTime(date) else date
                ).replace(".", "")
            }
        } catch (e: ParseException) {
            "$e"
            ""
        }
    }

    /**
     * Returns 1 when the date equals now or lies ahead within numbOfdays hours, otherwise -1. The
     * window is measured in hours. With numbOfdays 3, a date 2 h 30 m ahead gives hours 2 <= 2, so
     * 1. Exactly 3 h 0 m matches the first clause, so 1. At 3 h 10 m neither clause holds, so -1.
     */
    fun checkWithinDays(date: Date, numbOfdays: Long): Long {
        val currentDate = Calendar.getInstance().time
        if (date.compareTo(currentDate) == 0) return 1
        if (date.after(currentDate)) {
            val difference = date.time - currentDate.time
            val diffMinutes = TimeUnit.MILLISECONDS.toMinutes(difference)
            val diffHours = TimeUnit.MILLISECONDS.toHours(difference)
            val hours = diffHours
            // These are the minutes left after whole hours, always 0 to 59 here because the
            // difference is positive.
            val minutes = diffMinutes - TimeUnit.HOURS.toMinutes(diffHours)
            return if ((hours == numbOfdays && minutes <= 0) || (hours >= 0 && (numbOfdays - 1) >= hours && minutes >= 0))
                1
            else
                -1
        }
        // Dates in the past give -1.
        return -1
    }

    /**
     * Works in the default time zone. Setting AM_PM and the 12-hour HOUR both to 0 yields
     * midnight.
     */
    fun stripTime(date: Date): Date {
        return Calendar.getInstance().run {
            time = date
            set(Calendar.AM_PM, 0)
            set(Calendar.HOUR, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            time
        }
    }
}
