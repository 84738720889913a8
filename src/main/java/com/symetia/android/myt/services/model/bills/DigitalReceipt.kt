/*
 * Holds one receipt's merchant, customer, payment, amount, charge and help details, and moves it
 * between Android components by writing it into a Parcel and rebuilding it from one. The writer
 * and the reader must handle the fields in exactly the same order, because a Parcel records no
 * field names and is read back positionally. Nested objects are written inline through their own
 * writeToParcel and read through their own CREATOR, so no class name is stored and each reader
 * must expect the right type at the right position.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class DigitalReceipt(
    val accountUuid: String,
    val receiptTitle: String,
    val merchantDetails: MerchantDetails,
    val customerDetails: CustomerDetails,
    val receiptId: String,
    val orderId: String?,
    val isMediaReceipt: Boolean,
    val receiptDate: Date,
    val receiptDateDisplay: PaymentDateDisplay,
    val paymentDate: Date,
    val paymentDateDisplay: PaymentDateDisplay,
    val paymentStatus: String,
    val paymentType: String,
    val paymentMethod: PaymentMethod,
    val isCredit: Boolean,
    val totalAmount: Double,
    val totalAmountDisplay: NetPriceDisplay,
    val gstAmount: Double,
    val gstAmountDisplay: NetPriceDisplay,
    val charges: List<Charge>,
    val getHelpPhoneNumber: String,
    val getHelpLink: String,
    val getHelpHoursOfOperation: String
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must get the same change in createFromParcel, or
     * every later read will pick up the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountUuid)
        parcel.writeString(receiptTitle)
        merchantDetails.writeToParcel(parcel, 0)
        customerDetails.writeToParcel(parcel, 0)
        parcel.writeString(receiptId)
        // orderId is the only nullable string here, and it is read back without a non-null
        // assertion.
        parcel.writeString(orderId)
        // Booleans are stored as ints, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isMediaReceipt) 1 else 0)
        // The Date goes through Java serialization rather than being stored as a primitive, and
        // the reader casts it back to Date.
        parcel.writeSerializable(receiptDate)
        receiptDateDisplay.writeToParcel(parcel, 0)
        parcel.writeSerializable(paymentDate)
        paymentDateDisplay.writeToParcel(parcel, 0)
        parcel.writeString(paymentStatus)
        parcel.writeString(paymentType)
        paymentMethod.writeToParcel(parcel, 0)
        parcel.writeInt(if (isCredit) 1 else 0)
        parcel.writeDouble(totalAmount)
        totalAmountDisplay.writeToParcel(parcel, 0)
        parcel.writeDouble(gstAmount)
        gstAmountDisplay.writeToParcel(parcel, 0)
        // Charges are written as a count followed by each charge
        parcel.writeInt(charges.size)
        for (charge in charges) {
            charge.writeToParcel(parcel, 0)
        }
        parcel.writeString(getHelpPhoneNumber)
        parcel.writeString(getHelpLink)
        parcel.writeString(getHelpHoursOfOperation)
    }

    /**
     * Prints every constructor property in declaration order, as name=value pairs.
     */
    override fun toString(): String {
        return "DigitalReceipt(accountUuid=$accountUuid, receiptTitle=$receiptTitle, merchantDetails=$merchantDetails, customerDetails=$customerDetails, receiptId=$receiptId, orderId=$orderId, isMediaReceipt=$isMediaReceipt, receiptDate=$receiptDate, receiptDateDisplay=$receiptDateDisplay, paymentDate=$paymentDate, paymentDateDisplay=$paymentDateDisplay, paymentStatus=$paymentStatus, paymentType=$paymentType, paymentMethod=$paymentMethod, isCredit=$isCredit, totalAmount=$totalAmount, totalAmountDisplay=$totalAmountDisplay, gstAmount=$gstAmount, gstAmountDisplay=$gstAmountDisplay, charges=$charges, getHelpPhoneNumber=$getHelpPhoneNumber, getHelpLink=$getHelpLink, getHelpHoursOfOperation=$getHelpHoursOfOperation)"
    }

    class Creator : Parcelable.Creator<DigitalReceipt> {
        override fun createFromParcel(parcel: Parcel): DigitalReceipt {
            // The !! throws NullPointerException if a null string comes back, for example when the
            // write and read orders drift apart.
            val accountUuid = parcel.readString()!!
            val receiptTitle = parcel.readString()!!
            val merchantDetails = MerchantDetails.CREATOR.createFromParcel(parcel)
            val customerDetails = CustomerDetails.CREATOR.createFromParcel(parcel)
            val receiptId = parcel.readString()!!
            val orderId = parcel.readString()
            val isMediaReceipt = parcel.readInt() != 0
            // The cast fails if the serialized object is null or is not a Date.
            val receiptDate = parcel.readSerializable() as Date
            val receiptDateDisplay = PaymentDateDisplay.CREATOR.createFromParcel(parcel)
            val paymentDate = parcel.readSerializable() as Date
            val paymentDateDisplay = PaymentDateDisplay.CREATOR.createFromParcel(parcel)
            val paymentStatus = parcel.readString()!!
            val paymentType = parcel.readString()!!
            val paymentMethod = PaymentMethod.CREATOR.createFromParcel(parcel)
            val isCredit = parcel.readInt() != 0
            val totalAmount = parcel.readDouble()
            val totalAmountDisplay = NetPriceDisplay.CREATOR.createFromParcel(parcel)
            val gstAmount = parcel.readDouble()
            val gstAmountDisplay = NetPriceDisplay.CREATOR.createFromParcel(parcel)
            // Reads the count written before the charges, then reads that many Charge entries. For
            // example, a count of 3 reads three charges, and a count of 0 yields an empty list.
            var count = parcel.readInt()
            val charges = ArrayList<Charge>(count)
            while (count != 0) {
                charges.add(Charge.CREATOR.createFromParcel(parcel))
                count--
            }
            // These three strings come after the charges, so a wrong charge count would misplace
            // them.
            val getHelpPhoneNumber = parcel.readString()!!
            val getHelpLink = parcel.readString()!!
            val getHelpHoursOfOperation = parcel.readString()!!
            return DigitalReceipt(
                accountUuid,
                receiptTitle,
                merchantDetails,
                customerDetails,
                receiptId,
                orderId,
                isMediaReceipt,
                receiptDate,
                receiptDateDisplay,
                paymentDate,
                paymentDateDisplay,
                paymentStatus,
                paymentType,
                paymentMethod,
                isCredit,
                totalAmount,
                totalAmountDisplay,
                gstAmount,
                gstAmountDisplay,
                charges,
                getHelpPhoneNumber,
                getHelpLink,
                getHelpHoursOfOperation
            )
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcelable framework fills in
         * itself.
         */
        override fun newArray(size: Int): Array<DigitalReceipt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DigitalReceipt> = Creator()
    }
}
