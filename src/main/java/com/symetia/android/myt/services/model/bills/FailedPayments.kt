/*
 * Models one failed payment and flattens it into an Android Parcel field by field. The parcel
 * stores no field names, so writeToParcel and Creator.createFromParcel must visit the fields in
 * exactly the same order. Each nullable nested object, and the nullable Boolean, is preceded by an
 * int presence marker. Plain Booleans are stored as the ints 1 or 0. Non-null nested values write
 * themselves and are read back through their own CREATOR.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

public data class FailedPayments(
    val id: String?, val description: String?, val type: String?, val summary: String?,
    val transactionId: String?, val totalOverDueAmount: Double, val totalOverDueAmountDisplay: NetPriceDisplay,
    val transactionDate: String,
    val transactionDateDisplay: PaymentDateDisplay, val paymentAttributes: PaymentAttributes, val alertMessage: String?,
    val alert: Alert?, val alertTitle: String?,
    val collectionOnHold: Boolean?, val showPayNow: Boolean, val showPayByCard: Boolean,
    val collectionStatus: CollectionStatus?
) : Parcelable {
    /**
     * Each write here pairs with the constructor argument at the same position in
     * createFromParcel, so adding or moving a field means changing both places.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(description)
        parcel.writeString(type)
        parcel.writeString(summary)
        parcel.writeString(transactionId)
        parcel.writeDouble(totalOverDueAmount)
        totalOverDueAmountDisplay.writeToParcel(parcel, 0)
        parcel.writeString(transactionDate)
        transactionDateDisplay.writeToParcel(parcel, 0)
        paymentAttributes.writeToParcel(parcel, 0)
        parcel.writeString(alertMessage)
        // A null alert writes only 0. Otherwise 1 is followed by the alert's own fields, which the
        // reader consumes only after it sees a non-zero marker.
        if (alert != null) {
            parcel.writeInt(1)
            alert.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(alertTitle)
        // Presence marker followed by the value, so that null can be restored
        if (collectionOnHold != null) {
            parcel.writeInt(1)
            // false is stored as the pair 1, 0 and true as 1, 1, while null is a single 0. The
            // reader therefore takes either two ints or one.
            parcel.writeInt(if (collectionOnHold) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (showPayNow) 1 else 0)
        parcel.writeInt(if (showPayByCard) 1 else 0)
        if (collectionStatus != null) {
            parcel.writeInt(1)
            collectionStatus.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        public final val CREATOR = Creator()
    }

    public override fun describeContents(): Int {
        return 0
    }

    public class Creator : Parcelable.Creator<FailedPayments> {
        public override fun createFromParcel(parcel: Parcel): FailedPayments {
            // Arguments are read strictly in write order. A single misread int, such as a skipped
            // presence marker, shifts every later read onto the wrong data.
            return FailedPayments(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                NetPriceDisplay.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                PaymentDateDisplay.CREATOR.createFromParcel(parcel),
                PaymentAttributes.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) Alert.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) true else false,
                if (parcel.readInt() != 0) true else false,
                if (parcel.readInt() != 0) CollectionStatus.CREATOR.createFromParcel(
                    parcel
                ) else null
            )
        }

        public override fun newArray(size: Int): Array<FailedPayments?> {
            return arrayOfNulls(size)
        }
    }
}
