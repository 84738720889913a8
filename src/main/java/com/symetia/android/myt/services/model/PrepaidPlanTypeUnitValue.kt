/*
 * Describes one amount by type, unit and optional numeric value, and parcels it. The is* checks
 * compare type ignoring case, so "data" and "Data" both count as DATA. Reading mirrors writing:
 * two strings, then an int flag and, only when that flag is non-zero, a double.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidPlanTypeUnitValue(
    private val type: String,
    private val unit: String,
    private val value: Double?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidPlanTypeUnitValue> =
            object : Parcelable.Creator<PrepaidPlanTypeUnitValue> {
                override fun createFromParcel(parcel: Parcel): PrepaidPlanTypeUnitValue {
                    return PrepaidPlanTypeUnitValue(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) parcel.readDouble() else null
                    )
                }

                override fun newArray(size: Int): Array<PrepaidPlanTypeUnitValue?> {
                    return arrayOfNulls(size)
                }
            }
    }

    fun getType() = type

    fun getUnit() = unit

    fun getValue() = value

    fun isData() = "DATA".equals(type, true)

    fun isMoney() = "MONEY".equals(type, true)

    fun isTime() = "TIME".equals(type, true)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(unit)
        // A 1/0 flag tells the reader whether a value follows
        value?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

}
