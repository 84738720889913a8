/*
 * Describes one order: status, type, description, dates, customer and billing identifiers, a link
 * and a legacy flag. It passes between Android components as a Parcel. CREATOR reads the twelve
 * fields in the same order writeToParcel writes them, so adding or moving a field means changing
 * both.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Order(
    val orderId: String,
    val orderStatus: String,
    val orderType: String?,
    val orderCategory: String?,
    val orderDescription: String,
    val orderCompletedDate: Date?,
    val orderCreatedDate: Date,
    val customerId: String?,
    val customerAccountUUId: String?,
    val billingAccountId: String?,
    val url: String?,
    val isLegacy: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            // Required strings use !! and orderCreatedDate is cast to a non-null Date, so a
            // missing value there throws, while the nullable fields come back as null.
            override fun createFromParcel(source: Parcel): Order = Order(
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString()!!,
                source.readSerializable() as Date?,
                source.readSerializable() as Date,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )

            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(orderStatus)
        parcel.writeString(orderType)
        parcel.writeString(orderCategory)
        parcel.writeString(orderDescription)
        // Both dates go through Java serialization, which lets orderCompletedDate be written as
        // null.
        parcel.writeSerializable(orderCompletedDate)
        parcel.writeSerializable(orderCreatedDate)
        parcel.writeString(customerId)
        parcel.writeString(customerAccountUUId)
        parcel.writeString(billingAccountId)
        parcel.writeString(url)
        // The flag is written as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(if (isLegacy) 1 else 0)
    }
}
