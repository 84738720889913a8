/*
 * Bundles a customer's names, legal billing address, email, contact number and optional company
 * fields, and round-trips them through a Parcel. The address is written inline between the last
 * name and the email, so both methods must keep it at that position.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class CustomerDetails(
        val fullName: String,
        val firstName: String,
        val lastName: String,
        val legalBillingAddress: LegalBillingAddress,
        val emailAddress: String,
        val contactNumber: String,
        val customerType: String?,
        val companyName: String?,
        val companyABN: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CustomerDetails> {
        override fun createFromParcel(parcel: Parcel): CustomerDetails {
            // Required fields use !!, so a null string read at any of these positions throws
            // rather than building a partial object.
            val fullName = parcel.readString()!!
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val legalAddress = LegalBillingAddress.CREATOR.createFromParcel(parcel)
            val emailAddress = parcel.readString()!!
            val contactNumber = parcel.readString()!!
            // The last three fields are nullable and read without !!, since writeString stores
            // null directly.
            val customerType = parcel.readString()
            val companyName = parcel.readString()
            val companyABN = parcel.readString()
            return CustomerDetails(fullName, firstName, lastName, legalAddress, emailAddress, contactNumber, customerType, companyName, companyABN)
        }

        override fun newArray(size: Int): Array<CustomerDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        // The address writes its own fields here with no type header, matching the direct
        // LegalBillingAddress.CREATOR read in createFromParcel.
        legalBillingAddress.writeToParcel(parcel, 0)
        parcel.writeString(emailAddress)
        parcel.writeString(contactNumber)
        parcel.writeString(customerType)
        parcel.writeString(companyName)
        parcel.writeString(companyABN)
    }
}
