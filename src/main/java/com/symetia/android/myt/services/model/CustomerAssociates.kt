/*
 * Parcelable contact record whose date helpers classify a relationship's expiry, all built on
 * getExpiryDaysRemaining. isAboutToExpire and isExpired read its count, and isGracePeriodExpired
 * checks isExpired before adding 90 days. A null expiry date gives 0 days, so it counts as expired
 * but never as past its grace period.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import app.util.DateUtils
import kotlinx.android.parcel.Parcelize
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@Parcelize
data class CustomerAssociates(
    val contactUUID: String,
    val role: String,
    val firstName: String,
    val lastName: String,
    val isActive: Boolean,
    val startDate: Date?,
    val endDate: Date?,
    val relationshipVerifiedDate: Date?,
    val relationshipExpiryDate: Date?
) : Parcelable {

    fun getCapitalizedFirstName(): String {
        return firstName.toLowerCase().capitalize()
    }

    fun getCapitalizedLastName(): String {
        return lastName.toLowerCase().capitalize()
    }

    // Days from today until the expiry date, counting both ends; a positive DST offset difference is added before dividing.
    fun getExpiryDaysRemaining(): Int {
        relationshipExpiryDate?.let { contactExpiryDate ->
            val dateUtils = DateUtils
            val currentDate = dateUtils.getCurrentBrisbaneDate()
            val today: Calendar =
                Calendar.getInstance().apply { time = dateUtils.stripTime(currentDate) }
            val expiryTimeDate: Date = dateUtils.stripTime(contactExpiryDate)
            val calendarEndDate: Calendar = Calendar.getInstance().apply { time = expiryTimeDate }
            // If the expiry day's DST offset exceeds today's, the midnight-to-midnight span is
            // short by that many milliseconds; a one-hour gain over 10 days gives about 9.96 days,
            // which would truncate to 9 without the added 3,600,000.
            var dayDiff = calendarEndDate.get(Calendar.DST_OFFSET) - today.get(Calendar.DST_OFFSET)
            if (dayDiff <= 0) dayDiff = 0
            val diff: Long =
                (calendarEndDate.timeInMillis - today.timeInMillis + dayDiff) / (1000 * 60 * 60 * 24)
            // Adding 1 makes an expiry date of today count as 1 day and tomorrow as 2, so only
            // past dates drop below 1.
            return (diff + 1).toInt()
        }
        return 0
    }

    fun isAboutToExpire(notificationInterval: Int): Boolean {
        val expiryDays = getExpiryDaysRemaining()
        // Only these three intervals are recognised; a contact counts when 1 to interval days
        // remain.
        return when (notificationInterval) {
            14 -> expiryDays in 1..14
            90 -> expiryDays in 1..90
            180 -> expiryDays in 1..180
            else -> false
        }
    }

    fun isExpired(): Boolean {
        val expiryDays = getExpiryDaysRemaining()
        return expiryDays < 1
    }

    fun isExpiryDateNullOrEmpty(): Boolean {
        return relationshipExpiryDate == null
    }

    // An expired contact stays in a 90-day grace period (Brisbane time) after its expiry date.
    fun isGracePeriodExpired(): Boolean {
        relationshipExpiryDate?.let { contactExpiryDate: Date? ->
            if (isExpired()) {
                val relationshipExpiryTime: Calendar =
                    Calendar.getInstance().apply { time = contactExpiryDate }
                // Setting AM with HOUR 0 moves the expiry to midnight in the default zone before
                // the 90 days are added in Brisbane time.
                relationshipExpiryTime[Calendar.AM_PM] = Calendar.AM
                relationshipExpiryTime[Calendar.HOUR] = 0
                relationshipExpiryTime[Calendar.MINUTE] = 0
                relationshipExpiryTime[Calendar.SECOND] = 0
                relationshipExpiryTime[Calendar.MILLISECOND] = 0
                val expiredDate = relationshipExpiryTime.time
                val now = Calendar.getInstance(TimeZone.getTimeZone("Australia/Brisbane"))
                now.apply { time = expiredDate }
                now.add(Calendar.DATE, 90)
                val newExpiryDate = now.time
                val current = Calendar.getInstance(TimeZone.getTimeZone("Australia/Brisbane")).time
                // True only once the current moment is after that midnight plus 90 days.
                return newExpiryDate.before(current)
            }
        }
        return false
    }

}
