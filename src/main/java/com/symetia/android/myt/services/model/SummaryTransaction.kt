/*
 * Holds one transaction record with its notification details and moves it between Android
 * components as a Parcelable. writeToParcel writes all twenty-one fields in constructor order, and
 * the nested Creator, exposed as CREATOR, reads them back in that same order, so the two sequences
 * must always change together. isEmailNotification checks notificationType against the EMAIL
 * constant.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SummaryTransaction(
    val customerId: String,
    val accountUUID: String,
    val transactionType: String,
    val createdDateTime: Date,
    val status: String,
    val sourceSystem: String,
    val communicationTemplateName: String,
    val serviceId: String?,
    val notificationType: String,
    val notificationStatus: String,
    val userId: String,
    val notificationId: String,
    val transactionId: String,
    val smsSentTo: String?,
    val smsMessage: String?,
    val emailSentTo: String?,
    val emailSentFrom: String?,
    val emailSubject: String?,
    val emailBody: String?,
    val dateTimeOpened: String?,
    val category: String
) : Parcelable {

    /**
     * Exact, case-sensitive match, so a notificationType of "Email" gives false.
     */
    val isEmailNotification get() = notificationType == EMAIL

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        parcel.writeString(accountUUID)
        parcel.writeString(transactionType)
        // The Date goes through Java serialization, so the reader must call readSerializable at
        // this same position.
        parcel.writeSerializable(createdDateTime)
        parcel.writeString(status)
        parcel.writeString(sourceSystem)
        parcel.writeString(communicationTemplateName)
        // serviceId and the sms and email fields from smsSentTo to dateTimeOpened may be null;
        // writeString records the null and readString returns it.
        parcel.writeString(serviceId)
        parcel.writeString(notificationType)
        parcel.writeString(notificationStatus)
        parcel.writeString(userId)
        parcel.writeString(notificationId)
        parcel.writeString(transactionId)
        parcel.writeString(smsSentTo)
        parcel.writeString(smsMessage)
        parcel.writeString(emailSentTo)
        parcel.writeString(emailSentFrom)
        parcel.writeString(emailSubject)
        parcel.writeString(emailBody)
        parcel.writeString(dateTimeOpened)
        parcel.writeString(category)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<SummaryTransaction> {
        /**
         * Non-null fields are read with !!, so a parcel holding null in any of those positions
         * throws here, and the Date cast fails the same way if that slot holds no Date.
         */
        override fun createFromParcel(parcel: Parcel) = SummaryTransaction(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!
        )

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) = arrayOfNulls<SummaryTransaction?>(size)
    }

    companion object {
        const val EMAIL = "email"

        @JvmField
        val CREATOR: Parcelable.Creator<SummaryTransaction> = Creator()
    }
}
