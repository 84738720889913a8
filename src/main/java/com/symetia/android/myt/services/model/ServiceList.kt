/*
 * Models a service entry as a Parcelable. writeToParcel and the Parcel constructor share one field
 * order. The nullable Boolean is encoded as two ints, so null, true and false all survive a round
 * trip.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class ServiceList(

    val serviceId: String?,

    val serviceType: String,

    val cac: String?,

    val state: String?,

    val location: String?,

    val isStrategic: Boolean?

) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. serviceType is asserted non-null with
     * !!, so a parcel holding null there throws.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        // A presence flag precedes the boolean value
        source.readInt().let { if (it != 0) source.readInt() != 0 else null }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceId)
        dest.writeString(serviceType)
        dest.writeString(cac)
        dest.writeString(state)
        dest.writeString(location)
        // For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if (isStrategic != null) {
            dest.writeInt(1)
            dest.writeInt(if (isStrategic) 1 else 0)
        } else {
            dest.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ServiceList> {
        override fun createFromParcel(source: Parcel): ServiceList {
            return ServiceList(source)
        }

        override fun newArray(size: Int): Array<ServiceList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceList> = Creator()
    }
}
