/*
 * Models a service message with optional filters and a validity window, and decides whether it
 * should be shown. isRelevant combines the filter check with either the alwaysShow override or a
 * check against today's date. The message is parcelled with presence flags for the nullable
 * Boolean and Filters, and the Dates go through Java serialization. The companion builds a JSON
 * array holding one empty message.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.util.GsonHolder
import java.util.Date

data class ServiceMessage(

    val alwaysShow: Boolean?,

    val body: String?,

    val filters: Filters?,

    val heading: String?,

    val link: String?,

    val linkTitle: String?,

    val validFrom: Date?,

    val validTo: Date?

) : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them: flag and Boolean, body, flag and
     * Filters, three strings, then two serialized Dates.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it != 0) source.readInt() != 0 else null }, source.readString(),
        source.readInt().let { if (it != 0) Filters.CREATOR.createFromParcel(source) else null }, source.readString(), source.readString(), source.readString(),
        source.readSerializable() as Date?, source.readSerializable() as Date?
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Without filters, the filter check passes. With alwaysShow true, the date window is skipped.
     * Otherwise the current time must fall inside the window.
     */
    fun isRelevant(packageVersionCode: Int, minPackageLimitVersionCode: Int): Boolean {
        return (filters?.isRelevant(packageVersionCode, minPackageLimitVersionCode) ?: true)
                && (alwaysShow == true || isDateInRange())
    }

    private fun isDateInRange(): Boolean {
        val today = Date()
        // Both bounds are strict: a message with validFrom equal to the current instant is not yet
        // in range. A null bound is treated as open.
        return (validFrom == null || today.after(validFrom)) && (validTo == null || today.before(validTo))
    }

    fun shouldLockApp(): Boolean {
        // Returns false when there are no filters.
        return filters?.appLock ?: false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag precedes the boolean value
        if (alwaysShow != null) {
            dest.writeInt(1)
            dest.writeInt(if (alwaysShow) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(body)
        dest.writeInt(if (filters != null) 1 else 0)
        filters?.writeToParcel(dest, 0)
        dest.writeString(heading)
        dest.writeString(link)
        dest.writeString(linkTitle)
        // writeSerializable accepts null, which readSerializable returns as null.
        dest.writeSerializable(validFrom)
        dest.writeSerializable(validTo)
    }

    class Creator : Parcelable.Creator<ServiceMessage> {
        override fun createFromParcel(source: Parcel): ServiceMessage {
            return ServiceMessage(source)
        }

        override fun newArray(size: Int): Array<ServiceMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceMessage> = Creator()

        const val ANDROID = "ANDROID"

        const val SERVICE_MESSAGE_KEY = "serviceMessageKey"

        /**
         * Returns JSON for an array of one message with alwaysShow false and every other field
         * null, serialized with the shared Gson instance.
         */
        fun emptyServiceMessage(): String {
            val serviceMessages = arrayOf(ServiceMessage(false, null, null, null, null, null, null, null))
            return GsonHolder.gson.toJson(serviceMessages)
        }
    }
}
