/*
 * A parcelable milestone with three strings, an optional date, and an optional shipment and
 * appointment. writeToParcel and CREATOR must keep the same field order. An int flag comes before
 * each optional nested object so the reader knows whether to read it.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Milestone(val name: String,
                     val type: String,
                     val milestoneStatus: String,
                     val milestoneDate: Date?,
                     val shipment: Shipment?,
                     val appointment: Appointment?): Parcelable {


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.type)
        dest.writeString(this.milestoneStatus)
        // The date is written as a Serializable, so a null date round-trips without its own flag.
        dest.writeSerializable(this.milestoneDate)
        // Writes 1 and then the shipment's own parcel data. A null shipment writes only 0, which
        // tells createFromParcel to skip Shipment.CREATOR.
        shipment?.run {
            dest.writeInt(1)
            writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        appointment?.run {
            dest.writeInt(1)
            writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<Milestone> {
        override fun createFromParcel(source: Parcel): Milestone {
            // The three strings are asserted non-null, so a parcel holding null there throws
            // instead of building a Milestone.
            return Milestone(source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readSerializable() as Date?,
                    when (source.readInt()){
                        0 -> null
                        else -> Shipment.CREATOR.createFromParcel(source)
                    },
                    when (source.readInt()){
                        0 -> null
                        else -> Appointment.CREATOR.createFromParcel(source)
                    })
        }

        override fun newArray(size: Int): Array<Milestone?> = arrayOfNulls(size)
    }
}
