/*
 * Holds one date already split into display pieces, such as day, weekday, month, year, time and
 * short and long formats, and moves it through a Parcel as nine strings. createFromParcel rebuilds
 * them by position, so the order in writeToParcel and in the constructor call must stay identical.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class PaymentDateDisplay(
    val day: String,
    val longFormat: String,
    val month: String,
    val shortFormat: String,
    val shortMonth: String,
    val shortYear: String,
    val weekDay: String,
    val year: String,
    val time: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * All nine fields are String, so reordering these writes still compiles and runs but shuffles
     * the values, for example putting the month text into day.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(longFormat)
        parcel.writeString(month)
        parcel.writeString(shortFormat)
        parcel.writeString(shortMonth)
        parcel.writeString(shortYear)
        parcel.writeString(weekDay)
        parcel.writeString(year)
        parcel.writeString(time)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDateDisplay> {
        /**
         * Arguments map to constructor parameters by position: the first read becomes day and the
         * last becomes time.
         */
        override fun createFromParcel(parcel: Parcel): PaymentDateDisplay {
            return PaymentDateDisplay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentDateDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
