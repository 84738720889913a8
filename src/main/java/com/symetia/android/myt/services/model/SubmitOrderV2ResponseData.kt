/*
 * Holds what comes back for a submitted order (interaction, product, order and service ids plus a
 * status and a message) and turns it into a Parcel by hand. writeToParcel writes all six nullable
 * strings in declaration order, and CREATOR rebuilds the object by reading six strings back in
 * that order.
 */
package com.symetia.android.myt.services.model

data class SubmitOrderV2ResponseData(
    val interactionId: String?,
    val productId: String?,
    val orderId: String?,
    val orderStatus: String?,
    val message: String?,
    val serviceId: String?
) : android.os.Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(interactionId)
        parcel.writeString(productId)
        parcel.writeString(orderId)
        parcel.writeString(orderStatus)
        parcel.writeString(message)
        parcel.writeString(serviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<SubmitOrderV2ResponseData> {
            override fun createFromParcel(parcel: android.os.Parcel): SubmitOrderV2ResponseData {
                // The parcel carries no field names or type marks, so reordering either side moves
                // values into the wrong fields without any error.
                return SubmitOrderV2ResponseData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SubmitOrderV2ResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
