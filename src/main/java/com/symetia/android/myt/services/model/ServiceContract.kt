/*
 * Holds a contract's remaining days, its dates and an optional payment type, passed between
 * Android components as a Parcelable. The write and read order must match.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ServiceContract(
    val daysRemaining: Int,
    val endDate: Date,
    val startDate: Date,
    val paymentType: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(daysRemaining)
        dest.writeSerializable(endDate)
        dest.writeSerializable(startDate)
        dest.writeString(paymentType)
    }

    /**
     * A companion object named CREATOR becomes a static field of that name, where the framework
     * can find it.
     */
    companion object CREATOR : Parcelable.Creator<ServiceContract> {
        /**
         * Both dates are cast to non-null Date, so a null stored in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) =
            ServiceContract(
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<ServiceContract>(size)
    }
}
