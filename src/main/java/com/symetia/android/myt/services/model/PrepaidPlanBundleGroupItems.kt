/*
 * Parcels one bundle item: a required name, an optional expiry date and availability text, and
 * optional balance and cap values. writeToParcel and Creator.createFromParcel mirror each other
 * field by field. The two nullable nested values each get an int flag so the reader knows whether
 * a nested record follows.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PrepaidPlanBundleGroupItems(
    val name: String,
    val expiryDate: Date?,
    val availability: String?,
    val balance: PrepaidPlanTypeUnitValue?,
    val cap: PrepaidPlanTypeUnitValue?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            // A null Date goes through writeSerializable and comes back from readSerializable as
            // null, so no separate flag is needed here.
            writeSerializable(expiryDate)
            writeString(availability)
            if (balance != null) {
                writeInt(1)
                balance.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (cap != null) {
                writeInt(1)
                cap.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PrepaidPlanBundleGroupItems> {
        override fun createFromParcel(parcel: Parcel): PrepaidPlanBundleGroupItems {
            return PrepaidPlanBundleGroupItems(
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                if (parcel.readInt() != 0) PrepaidPlanTypeUnitValue.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) PrepaidPlanTypeUnitValue.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PrepaidPlanBundleGroupItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidPlanBundleGroupItems> = Creator()
    }
}
