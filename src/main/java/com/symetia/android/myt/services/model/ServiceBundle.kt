/*
 * Bundles a plan, its services and an optional contract so the bundle can travel between Android
 * components as a Parcelable. The write and read paths must mirror each other exactly. Nested
 * Plan, Service and ServiceContract records are written inline, one after another, in the same
 * stream. A length prefix and a presence flag tell the reader how much of the stream to consume.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ServiceBundle(
    val id: String,
    val name: String,
    val status: String,
    val plan: Plan,
    val services: List<Service>,
    val contract: ServiceContract?,
    val paymentMode: String? = "POSTPAID",
    val startDate: Date? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(status)
        // The plan is written with no presence flag, so the reader always expects one here.
        plan.writeToParcel(dest, 0)
        // Size first, so the creator knows how many services to read back
        dest.writeInt(services.size)
        for (service in services) {
            service.writeToParcel(dest, 0)
        }
        // The flag 1 or 0 marks whether a contract follows, because a null cannot be written
        // inline.
        if (contract != null) {
            dest.writeInt(1)
            contract.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(paymentMode)
        // startDate goes through Java serialization, which also carries a null.
        dest.writeSerializable(startDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceBundle> = object : Parcelable.Creator<ServiceBundle> {
            // The value read is passed straight through, so a null paymentMode stays null. The
            // "POSTPAID" default only applies when a caller leaves the argument out. The services
            // count is read first: a count of 2 makes List call the Service creator twice.
            override fun createFromParcel(parcel: Parcel) =
                ServiceBundle(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Plan.CREATOR.createFromParcel(parcel),
                    List(parcel.readInt()) { Service.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() != 0) {
                        // This is reached only when the flag read just above is non-zero, which
                        // keeps the stream aligned for paymentMode.
                        ServiceContract.CREATOR.createFromParcel(parcel)
                    } else null,
                    parcel.readString(),
                    parcel.readSerializable() as Date?
                )

            override fun newArray(size: Int) = arrayOfNulls<ServiceBundle>(size)
        }
    }
}
