/*
 * Holds a store code and an optional list of appointment dates. They are parcelled as the code,
 * then a 1/0 flag, then, when the flag is 1, a count followed by each date. The reader follows the
 * same sequence and uses AppointmentDate.CREATOR for each element, so both sides must stay in
 * step.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class InStoreAppointmentSlotResponse(
    val storeCode: String,
    val dates: ArrayList<AppointmentDate>?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(storeCode)
            // A null list writes only 0, while an empty list writes 1 then 0, so null and empty
            // come back as different values.
            if (dates != null) {
                writeInt(1)
                writeInt(dates.size)
                dates.forEach { it.writeToParcel(dest, 0) }
            }
            else
                writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InStoreAppointmentSlotResponse> =
            object : Parcelable.Creator<InStoreAppointmentSlotResponse> {
                override fun createFromParcel(parcel: Parcel): InStoreAppointmentSlotResponse {
                    val storeCode = parcel.readString()!!

                    var dates: ArrayList<AppointmentDate>? = null
                    if (parcel.readInt() != 0) {
                        val size = parcel.readInt()
                        // The list is pre-sized to the count; for example, size 2 reads two dates
                        // in order.
                        dates = ArrayList(size)
                        for (i in 0 until size)
                            dates.add(AppointmentDate.CREATOR.createFromParcel(parcel))
                    }

                    return InStoreAppointmentSlotResponse(
                        storeCode,
                        dates
                    )
                }

                override fun newArray(size: Int): Array<InStoreAppointmentSlotResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
