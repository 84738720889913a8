/*
 * Carries the fields of a self-care order request (account codes, service details and the payment
 * choice) and turns them into an Android Parcel by hand. writeToParcel writes the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order. The two
 * sides must change together.
 */
package com.symetia.android.myt.services.model

data class SubmitOrderV2RequestSelfCareOrder(
    val action: String?,
    val workflow: String?,
    val serviceId: String?,
    val serviceType: String?,
    val customerAccountCode: String?,
    val billingAccountCode: String?,
    val outrightPayment: Boolean,
    val repaymentCode: String?
) : android.os.Parcelable {

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(workflow)
        parcel.writeString(serviceId)
        parcel.writeString(serviceType)
        parcel.writeString(customerAccountCode)
        parcel.writeString(billingAccountCode)
        // The flag is stored as an int, with true written as 1 and false as 0, and
        // createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (outrightPayment) 1 else 0)
        parcel.writeString(repaymentCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<SubmitOrderV2RequestSelfCareOrder> {
            override fun createFromParcel(parcel: android.os.Parcel): SubmitOrderV2RequestSelfCareOrder {
                // Reads must follow the write order exactly. Most fields are nullable strings with
                // no type marker, so swapping two readString calls would silently swap their
                // values.
                return SubmitOrderV2RequestSelfCareOrder(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SubmitOrderV2RequestSelfCareOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
