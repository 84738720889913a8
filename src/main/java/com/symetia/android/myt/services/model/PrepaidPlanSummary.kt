/*
 * Parcels a plan summary made of a list of possibly null summary items, optional call-to-action
 * text, an optional expiry date and an optional alert. The list is written as a length followed by
 * one flagged entry per slot, so null entries keep their positions through the round trip. The
 * remaining fields follow in a fixed order that Creator.createFromParcel reads back.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PrepaidPlanSummary(
    val items: List<PrepaidPlanSummaryItems?>,
    val cta: String?,
    val expiryDate: Date?,
    val alert: PrepaidPlanSummaryAlert?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The length counts null entries too, e.g. [a, null] writes 2, then 1 with a's record,
        // then 0.
        parcel.writeInt(items.size)
        items.forEach {
            // Each entry carries a presence flag since items may be null
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.run {
            writeString(cta)
            writeSerializable(expiryDate)
            if (alert != null) {
                writeInt(1)
                alert.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PrepaidPlanSummary> {
        override fun createFromParcel(parcel: Parcel): PrepaidPlanSummary {
            // The list is filled before the constructor call because the remaining fields sit
            // after the items in the parcel.
            var list = mutableListOf<PrepaidPlanSummaryItems?>()
            parcel.run {
                var len = readInt()
                while (len != 0) {
                    list.add(if (readInt() != 0) PrepaidPlanSummaryItems.CREATOR.createFromParcel(this) else null)
                    len--
                }
            }
            return PrepaidPlanSummary(
                list,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) PrepaidPlanSummaryAlert.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PrepaidPlanSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidPlanSummary> = Creator()
    }
}
