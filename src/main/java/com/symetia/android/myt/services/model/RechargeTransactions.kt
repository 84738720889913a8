/*
 * Holds one recharge record and lets Android pass it between components as a Parcelable. The
 * secondary constructor reads fields back in exactly the order writeToParcel writes them, so any
 * added, removed or reordered field must change both together. Nullable Boolean, Double and nested
 * objects are written as an int presence flag followed by the value. Strings are written directly,
 * and the expiry date goes through Java serialization. The two DateDisplay values are written with
 * no flag, so they can never be null.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.model.bills.Alert
import com.symetia.android.myt.services.model.bills.AmountDisplay
import com.symetia.android.myt.services.model.bills.PaymentMethods
import java.util.Date

data class RechargeTransactions(
    val rechargeId: String?,
    val rechargeDate: String?,
    val rechargeDateDisplay: DateDisplay,
    val rechargeExpiryDate: Date?,
    val rechargeExpiryDateDisplay: DateDisplay,
    val rechargeExpired: Boolean?,
    val type: String,
    val transactionId: String?,
    val voucherSerialNumber: String?,
    val amount: Double?,
    val amountDisplay: AmountDisplay?,
    val paymentMethod: PaymentMethods?,
    val alert: Alert?,
    val disclaimerAlert: Alert?,
    val crmSystem: String,
    val receiptAvailable: Boolean,
    val taxInvoiceAvailable: Boolean
) : Parcelable {

    // Nullable values are preceded by an int presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        DateDisplay.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as Date?,
        DateDisplay.CREATOR.createFromParcel(parcel),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }
            ?.let { AmountDisplay.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { PaymentMethods.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { Alert.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }
            ?.let { Alert.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(rechargeId)
            writeString(rechargeDate)
            // The nested object is written inline with no class name. The constructor therefore
            // reads it back through DateDisplay.CREATOR directly, in this same position.
            rechargeDateDisplay.writeToParcel(this, 0)
            // writeSerializable accepts null, and readSerializable then returns null, which the
            // constructor casts to Date? so a missing expiry date round-trips.
            writeSerializable(rechargeExpiryDate)
            rechargeExpiryDateDisplay.writeToParcel(this, 0)
            // For example, false writes 1 then 0, and null writes only 0. The reader takes a first
            // int of 0 as null and does not consume a second int, so the following field stays
            // aligned.
            if (rechargeExpired != null) {
                writeInt(1)
                writeInt(if (rechargeExpired) 1 else 0)
            } else {
                writeInt(0)
            }
            // type must be non-null here, because the reading constructor applies !! to it and
            // would throw NullPointerException on a null string.
            writeString(type)
            writeString(transactionId)
            writeString(voucherSerialNumber)
            // writeDouble cannot carry null, so a flag of 1 tells the reader that a double
            // follows; 0 means amount was null and no double was written.
            if (amount != null) {
                writeInt(1)
                writeDouble(amount)
            } else {
                writeInt(0)
            }
            if (amountDisplay != null) {
                writeInt(1)
                amountDisplay.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (paymentMethod != null) {
                writeInt(1)
                paymentMethod.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (alert != null) {
                writeInt(1)
                alert.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            if (disclaimerAlert != null) {
                writeInt(1)
                disclaimerAlert.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // crmSystem, like type, is read back with !!, so it must be written as a non-null
            // string.
            writeString(crmSystem)
            // Booleans are encoded as 1 or 0 ints, and the constructor reads any non-zero value as
            // true.
            writeInt(if (receiptAvailable) 1 else 0)
            writeInt(if (taxInvoiceAvailable) 1 else 0)
        }
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
     * framework looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<RechargeTransactions> {
        override fun createFromParcel(parcel: Parcel) = RechargeTransactions(parcel)

        /**
         * Returns an array of the requested size holding only nulls, for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<RechargeTransactions>(size)
    }
}
