/*
 * Holds a data pool's id, its list of Service entries and a suspended flag. It parcels them in a
 * fixed order: the id, the service count, each service written by its own writeToParcel, and then
 * the flag as an int. createFromParcel reads these back in that same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class DataPoolVO(
        val id: String ,
        val services: List<Service> ,
        val groupSuspended : Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(services.size)
        for (service in services) {
            service.writeToParcel(parcel, 0)
        }
        // The flag goes last as an int, 1 for true. It must be read after all services, and on
        // reading, any nonzero value counts as true.
        parcel.writeInt(if (groupSuspended) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataPoolVO> {
        override fun createFromParcel(parcel: Parcel): DataPoolVO {
            // A null id throws a NullPointerException through !!, so a parcel written without an
            // id cannot be restored.
            val id = parcel.readString()!!
            val size = parcel.readInt()
            val services = ArrayList<Service>(size)
            repeat(size) {
                services.add(Service.CREATOR.createFromParcel(parcel))
            }
            val groupSuspended = parcel.readInt() != 0
            return DataPoolVO(id, services, groupSuspended)
        }

        override fun newArray(size: Int): Array<DataPoolVO?> {
            return arrayOfNulls(size)
        }
    }
}
