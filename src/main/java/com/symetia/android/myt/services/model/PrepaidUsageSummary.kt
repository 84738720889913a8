/*
 * Flattens a recharge summary into a Parcel and rebuilds it, with writeToParcel and the Parcel
 * constructor walking the fields in one fixed order: name, expiry, two day counts, the optional
 * alert, then the item list. The alert and the items write themselves and are read back through
 * their own creators, so their formats must stay in step with this one.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

data class PrepaidUsageSummary(val rechargeName: String,
                               val rechargeExpiry: Date,
                               val remainingDays: Int,
                               val planValidityDays: Int,
                               val alert: StrategicPrepaidAlert?,
                               val items: List<StrategicPrepaidItems>) : Parcelable {

    /**
     * Expiry travels as a Serializable, and the alert is preceded by a 1/0 presence flag, so a 0
     * gives null without reading any alert data.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcelableCreator<StrategicPrepaidAlert>().createFromParcel(parcel),
            parcel.readInt().let { size ->
                ArrayList<StrategicPrepaidItems>(size).apply {
                    // parcelableCreator looks up the item type's Creator, and a count of 2 reads
                    // exactly two items before the constructor finishes.
                    repeat(size) { add(parcelableCreator<StrategicPrepaidItems>().createFromParcel(parcel)) }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rechargeName)
        parcel.writeSerializable(rechargeExpiry)
        parcel.writeInt(remainingDays)
        parcel.writeInt(planValidityDays)
        if (alert != null) {
            parcel.writeInt(1)
            alert.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Item count followed by each item's contents
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidUsageSummary> {
        override fun createFromParcel(parcel: Parcel): PrepaidUsageSummary {
            return PrepaidUsageSummary(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidUsageSummary?> {
            return arrayOfNulls(size)
        }
    }
}
