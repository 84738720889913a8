/*
 * Describes a hardware contract with mostly optional fields and moves it to and from an Android
 * Parcel. writeToParcel emits the fields in declaration order. Nullable strings use plain string
 * writes and the two dates use serialisable writes. A presence int goes before each nullable
 * number, the boolean and the nested Repayment. The Creator must consume exactly the same
 * sequence, because a Parcel has no field names and one misaligned read shifts every later value.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class HardwareContract(
    val id: String,
    val name: String? = null,
    val status: String? = null,
    val deviceProtectEnabled: Boolean?,
    val paidInstalments: Int?,
    val totalInstalments: Int?,
    val startDate: Date?,
    val endDate: Date?,
    val repayment: Repayment?,
    val assetNumber: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(status)
        // Nullable values are written as a presence flag followed by the value
        if (deviceProtectEnabled != null) {
            parcel.writeInt(1)
            // With the presence flag at 1, true is stored as 1 and false as 0.
            parcel.writeInt(if (deviceProtectEnabled) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (paidInstalments != null) {
            parcel.writeInt(1)
            parcel.writeInt(paidInstalments)
        } else {
            parcel.writeInt(0)
        }
        if (totalInstalments != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalInstalments)
        } else {
            parcel.writeInt(0)
        }
        // Dates go through Java serialisation, which carries null without a separate presence
        // flag.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)

        if (repayment != null) {
            parcel.writeInt(1)
            // Repayment writes its own fields inline right after the flag, so the reader hands the
            // same Parcel to Repayment's Creator at that point.
            repayment.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(assetNumber)
    }

    class Creator : Parcelable.Creator<HardwareContract> {
        override fun createFromParcel(parcel: Parcel): HardwareContract {
            return HardwareContract(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                if (parcel.readInt() != 0) Repayment.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HardwareContract?> {
            return arrayOfNulls(size)
        }
    }
}
