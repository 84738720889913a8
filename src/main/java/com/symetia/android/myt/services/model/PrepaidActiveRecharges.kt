/*
 * Describes one active prepaid recharge: its name, expiry date, remaining and total validity days,
 * and its item list. Its hand-written Parcelable methods write each field in a fixed order, the
 * date as a Serializable and the items after a count. createFromParcel reads them back in that
 * same order.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class PrepaidActiveRecharges(
    val rechargeName: String,
    val rechargeExpiry: Date,
    val remainingDays: Int,
    val planValidityDays: Int,
    val rechargeDetails: List<StrategicPrepaidItems>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rechargeName)
        // The Date goes through Java serialization, so readSerializable must cast it back to Date.
        parcel.writeSerializable(rechargeExpiry)
        parcel.writeInt(remainingDays)
        parcel.writeInt(planValidityDays)
        // The count comes first with no null flag because the list is non-null; for 2 items the
        // parcel holds 2 and then both items.
        parcel.writeInt(rechargeDetails.size)
        rechargeDetails.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidActiveRecharges> {
        override fun createFromParcel(parcel: Parcel): PrepaidActiveRecharges {
            return PrepaidActiveRecharges(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let { size ->
                    ArrayList<StrategicPrepaidItems>(size).apply {
                        // parcelableCreator finds the CREATOR of StrategicPrepaidItems, since the
                        // items were written without a class name.
                        repeat(size) { add(parcelableCreator<StrategicPrepaidItems>().createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PrepaidActiveRecharges?> {
            return arrayOfNulls(size)
        }
    }
}
