/*
 * Describes one access window by start and end day plus time, with mutable fields, and can be
 * parceled. writeToParcel and Creator use the same fixed field order: startDay, startTime, endDay,
 * endTime.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class InternetAccessSchedules(
        var startDay: String,
        var startTime: Int,
        var endDay: String,
        var endTime: Int) : Parcelable {

    /**
     * Builds a new instance and lets callers override any field; since every field is a String or
     * Int, changing the copy's vars never affects the original.
     */
    fun deepCopy(
            startDay: String = this.startDay,
            startTime: Int = this.startTime,
            endDay: String = this.endDay,
            endTime: Int = this.endTime) : InternetAccessSchedules {
        return InternetAccessSchedules(startDay, startTime, endDay, endTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternetAccessSchedules> = Creator()
    }

    class Creator : Parcelable.Creator<InternetAccessSchedules> {
        override fun createFromParcel(source: Parcel): InternetAccessSchedules {
            // Throws if either string was written as null.
            return InternetAccessSchedules(source.readString()!!, source.readInt(), source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<InternetAccessSchedules?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDay)
        dest.writeInt(startTime)
        dest.writeString(endDay)
        dest.writeInt(endTime)
    }
}
