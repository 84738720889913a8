package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class AppointmentDate(
    val date: String,
    val slots: ArrayList<AvailableSlot>?
) : Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     *
     * @see .CONTENTS_FILE_DESCRIPTOR
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     *
     * @param flags  Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(date)
        // A 1/0 presence flag comes before the list so null survives the round trip. Null writes
        // only 0, while an empty list writes 1 and then size 0, so it reads back empty, not null.
        with(slots) {
            if (this != null) {
                writeInt(1)//true
                writeInt(size)//size of list
                forEach {//for each item write its properties
                    it.writeToParcel(parcel, 0)
                }
            } else
                writeInt(0)//false
        }
    }

    class Creator : Parcelable.Creator<AppointmentDate> {

        /**
         * Instantiates a new [T] from [Parcelable].
         *
         * All read() calls for attributes must be in the same order as in which
         * the attributes are written to a parcel.
         */
        override fun createFromParcel(parcel: Parcel): AppointmentDate = AppointmentDate(
            parcel.readString()!!,
            if (parcel.readInt() != 0) {
                // Only read when the flag was nonzero. The size then says how many slots follow
                // inline.
                val size = parcel.readInt()
                val tempList = ArrayList<AvailableSlot>(size)
                repeat(size) {
                    // Slots are rebuilt with AvailableSlot.CREATOR, matching the inline writes made
                    // with flags 0.
                    tempList.add(AvailableSlot.CREATOR.createFromParcel(parcel))
                }
                tempList
            } else null
        )

        /**
         * Creates an array of elements of type [T].
         *
         * @param size The size of the array.
         * @return the new array.
         */
        override fun newArray(size: Int): Array<AppointmentDate?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppointmentDate> = Creator()
    }

}
