/*
 * Holds one customer holding (a holding type, a customer id, a customer type and a list of
 * ServicesCollection entries) and converts it to and from an Android Parcel. The list is read from
 * JSON under the key servicesView. When parcelled, the list size is written before the entries, so
 * the creator knows how many ServicesCollection records to read back in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerHolding(
    val customerHoldingType: String,
    val customerId: String,
    val customerType: String,
    @SerializedName("servicesView")
    val servicesCollection : List<ServicesCollection>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerHoldingType)
        parcel.writeString(customerId)
        parcel.writeString(customerType)
        // The count must precede the entries, because createFromParcel reads it first to decide
        // how many ServicesCollection records follow.
        parcel.writeInt(servicesCollection.size)
        for (service in servicesCollection) {
            service.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerHolding> {
        override fun createFromParcel(parcel: Parcel): CustomerHolding {
            // Fields are read in the exact order writeToParcel wrote them; a null string throws a
            // NullPointerException through !! rather than yielding a holding.
            val customerHoldingType = parcel.readString()!!
            val customerId = parcel.readString()!!
            val customerType = parcel.readString()!!
            val size = parcel.readInt()
            val servicesCollection = ArrayList<ServicesCollection>(size)
            repeat(size) {
                servicesCollection.add(ServicesCollection.CREATOR.createFromParcel(parcel))
            }
            return CustomerHolding(customerHoldingType, customerId, customerType, servicesCollection)
        }

        override fun newArray(size: Int): Array<CustomerHolding?> {
            return arrayOfNulls(size)
        }
    }
}
