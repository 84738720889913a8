package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

/**
 * Parcelable model. createFromParcel reads fields in exactly the order writeToParcel writes them,
 * so adding, removing or moving a property means changing both together.
 */
data class Appointment(
    val nbnFlag: Boolean,
    val appointmentId: String,
    val reschedulable: Boolean,
    val rescheduleRequired: Boolean,
    val date: Date,
    val status: String,
    val type: String,
    val description: String,
    val customerRequired: Boolean,
    val medicalPriority: Boolean,
    val startDate: Date,
    val endDate: Date,
    val notes: String,
    val address: String,
    val contacts: List<Contacts>,
    val product: String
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
     * @see .CONTENTS_FILE_DESCRIPTOR
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags  Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        writeInt(if (nbnFlag) 1 else 0)
        writeString(appointmentId)
        writeInt(if (reschedulable) 1 else 0)
        writeInt(if (rescheduleRequired) 1 else 0)
        // Dates go through Java serialization. The reader casts each one back with "as Date",
        // which throws if the value read is null.
        writeSerializable(date)
        writeString(status)
        writeString(type)
        writeString(description)
        writeInt(if (customerRequired) 1 else 0)
        writeInt(if (medicalPriority) 1 else 0)
        writeSerializable(startDate)
        writeSerializable(endDate)
        writeString(notes)
        writeString(address)
        // list size followed by each contact
        writeInt(contacts.size)
        contacts.forEach {
            // Each contact is written inline with flags 0, not as a nested Parcelable, so the
            // reader calls Contacts.CREATOR directly to rebuild it.
            it.writeToParcel(parcel, 0)
        }
        writeString(product)
    }

    class Creator : Parcelable.Creator<Appointment> {

        /**
         * Instantiates a new [T] from [Parcelable].
         */
        override fun createFromParcel(parcel: Parcel): Appointment =
            Appointment(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<Contacts>(size).apply {
                        // Reads exactly the count written before the contacts. An empty list
                        // writes 0 and reads back as an empty list.
                        repeat(size) {
                            add(Contacts.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!
            )

        /**
         * Creates an array of elements of type [T].
         *
         * @param size The size of the array.
         * @return the new array.
         */
        override fun newArray(size: Int): Array<Appointment?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * An interface that must be implemented and provided as a public CREATOR
         * field that generates instances of your Parcelable class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Appointment> = Creator()
    }
}
