/*
 * Flattens a prepaid balance record into an Android Parcel and rebuilds it from one. A Parcel
 * stores no field names, so writeToParcel and Creator.createFromParcel must handle the same fields
 * in the same order, and CREATOR is the static field Android looks up to unparcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PrepaidInfo(
    val daysRemaining: Int?,
    val caldaDorAmount: Int,
    val paymentAgreementId: String,
    val caldaDorExpiry: Date?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Presence flag followed by the value; a single 0 when absent
            if (daysRemaining != null) {
                writeInt(1)
                writeInt(daysRemaining)
            } else {
                writeInt(0)
            }
            writeInt(caldaDorAmount)
            writeString(paymentAgreementId)
            writeSerializable(caldaDorExpiry)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PrepaidInfo> {
        override fun createFromParcel(parcel: Parcel): PrepaidInfo {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order;
            // the first int decides whether a second is read, e.g. 0 gives a null daysRemaining.
            return PrepaidInfo(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<PrepaidInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidInfo> = Creator()
    }
}
