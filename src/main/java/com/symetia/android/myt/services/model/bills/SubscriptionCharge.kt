/*
 * Models one subscription charge, with its amounts, display prices, modifiers and an optional
 * repayment plan, and copies it to and from an Android Parcel. writeToParcel emits the fields in
 * declaration order, and the Parcel constructor reads them back in that same order. Adding,
 * removing or reordering a field therefore needs the same change in both places. Nested
 * ChargeMetaData, NetPriceDisplay, ChargeModifiers and RepaymentOption values are written by their
 * own writeToParcel and read back through their CREATOR.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionCharge(
    val inCollections: Boolean,
    val chargesWaived: Boolean?,
    val chargesOnHold: Boolean?,
    val showDiscount: Boolean,
    val failedTransacionId: String?,
    val subscriptionId: String,
    val units: Int?,
    val description: String,
    val totalAmount: Double,
    val chargeMetaData: ChargeMetaData,
    val totalAmountDisplay: NetPriceDisplay?,
    val netPrice: Double,
    val netPriceDisplay: NetPriceDisplay?,
    val modifiers: List<ChargeModifiers>?,
    val isRepayment: Boolean? = false,
    val repaymentOption: RepaymentOption? = null,
    val productType: String?,
    val productSubtype: String?
) : Parcelable {
    /**
     * Each nullable field reads an int marker first: nonzero means the value follows, and zero
     * means null with nothing else written for it. subscriptionId and description are asserted
     * non-null, so a null string in either position throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt().let { status ->
            if (status != 0) parcel.readInt() != 0 else null
        },
        parcel.readInt().let { status ->
            if (status != 0) parcel.readInt() != 0 else null
        },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().let { status ->
            if (status != 0) parcel.readInt() else null
        },
        parcel.readString()!!,
        parcel.readDouble(),
        ChargeMetaData.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { status ->
            if (status != 0) NetPriceDisplay.CREATOR.createFromParcel(parcel) else null
        },
        parcel.readDouble(),
        parcel.readInt().let { status ->
            if (status != 0) NetPriceDisplay.CREATOR.createFromParcel(parcel) else null
        },
        parcel.readInt().let { status ->
            if (status != 0) parcel.readInt().let { size ->
                ArrayList<ChargeModifiers>(size).apply {
                    // Reads exactly as many modifiers as the size that was written; markers 1, 2
                    // are followed by two modifier payloads.
                    repeat(size) {
                        add(ChargeModifiers.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null
        },
        parcel.readInt().let { status ->
            if (status != 0) parcel.readInt() != 0 else null
        },
        parcel.readInt().let { status ->
            if (status != 0) RepaymentOption.CREATOR.createFromParcel(parcel) else null
        },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (inCollections) 1 else 0)
        // Nullable values are preceded by a 1 marker; a missing one is written as a single 0.
        chargesWaived?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        chargesOnHold?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (showDiscount) 1 else 0)
        parcel.writeString(failedTransacionId)
        parcel.writeString(subscriptionId)
        units?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        parcel.writeString(description)
        parcel.writeDouble(totalAmount)
        // Written without a marker because chargeMetaData is non-null, and the constructor reads
        // it unconditionally at this same position.
        chargeMetaData.writeToParcel(parcel, 0)
        totalAmountDisplay?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(netPrice)
        netPriceDisplay?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        // A present list writes 1, then its size, then each modifier in order; an empty list still
        // writes 1 followed by 0.
        modifiers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { modifier -> modifier.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        isRepayment?.run {
            parcel.writeInt(1)
            parcel.writeInt(if (this) 1 else 0)
        } ?: parcel.writeInt(0)
        repaymentOption?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(productType)
        parcel.writeString(productSubtype)
    }

    /**
     * Returns 0 because the written contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionCharge> {
            override fun createFromParcel(parcel: Parcel): SubscriptionCharge {
                return SubscriptionCharge(parcel)
            }

            override fun newArray(size: Int): Array<SubscriptionCharge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
