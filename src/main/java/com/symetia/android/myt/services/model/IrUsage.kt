/*
 * Carries one service's usage figures for a billing cycle and moves them across a Parcel.
 * writeToParcel flattens the fields in a fixed order, and CREATOR must read them back in exactly
 * that order, since Parcel values carry no field names. Each nullable list becomes a presence
 * flag, a count, then its elements. Four computed properties each scan one list for the first
 * entry whose type matches a fixed string.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

data class IrUsage(
    val serviceId: String,
    val startCurrentBillingCycle: Date,
    val startNextBillingCycle: Date,
    val daysRemainingInBillCycle: Int?,
    val unit: String,
    val quotaBasedUsage: List<QuotaBasedUsage>?,
    val expiryQuotaBasedUsage: List<QuotaBasedUsage>?,
    val payAsYouGoUsage: List<PAYGUsage>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is serviceId, the two dates, the optional day count, unit, then the three lists.
     * createFromParcel mirrors this step for step, so moving or adding a write here needs the same
     * change there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        // Dates go through Java serialization rather than as a long, so the reader casts
        // readSerializable back to Date.
        parcel.writeSerializable(startCurrentBillingCycle)
        parcel.writeSerializable(startNextBillingCycle)
        // Nullable values and lists are prefixed with a presence flag (1 = present, 0 = null)
        daysRemainingInBillCycle?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(unit)
        // This writes the list header: flag 1 then the size, or a single 0 when the list is null.
        // For example, two entries write 1, 2, and an empty list writes 1, 0, so it comes back
        // empty rather than null.
        quotaBasedUsage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
        }
            ?: parcel.writeInt(0)
        // Elements follow their header directly, each written by its own writeToParcel with flags
        // 0. Nothing is written for a null list, and the reader then skips its loop.
        quotaBasedUsage?.let {
            for (quotaBasedUsage in it) {
                quotaBasedUsage.writeToParcel(
                    parcel,
                    0
                )
            }
        }
        expiryQuotaBasedUsage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
        } ?: parcel.writeInt(0)
        expiryQuotaBasedUsage?.let {
            for (expiryQuotaBasedUsage in it) {
                expiryQuotaBasedUsage.writeToParcel(
                    parcel,
                    0
                )
            }
        }
        payAsYouGoUsage?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
        } ?: parcel.writeInt(0)
        payAsYouGoUsage?.let {
            for (payAsYouGoUsage in it) {
                payAsYouGoUsage.writeToParcel(
                    parcel,
                    0
                )
            }
        }
    }


    /**
     * Returns the first quota entry typed irPlanUsage, or null when the list is null or holds no
     * such entry; later duplicates are ignored.
     */
    val premiumPlanUsage: QuotaBasedUsage?
        get() = quotaBasedUsage?.firstOrNull { "irPlanUsage" == it.type }

    val paygUsage: PAYGUsage?
        get() = payAsYouGoUsage?.firstOrNull { "irPayAsYouGoOrExcessUsage" == it.type }

    /**
     * Both day-pass lookups search expiryQuotaBasedUsage, not quotaBasedUsage.
     */
    val dayPassUsage: QuotaBasedUsage?
        get() = expiryQuotaBasedUsage?.firstOrNull { "irDayPassUsage" == it.type }

    val dayPassTopUpUsage: QuotaBasedUsage?
        get() = expiryQuotaBasedUsage?.firstOrNull { "irDayPassTopupUsage" == it.type }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IrUsage> = object : Parcelable.Creator<IrUsage> {
            override fun createFromParcel(parcel: Parcel): IrUsage {
                // Read as nullable and asserted with !! at construction, so a null written here
                // throws NullPointerException there.
                val serviceId: String? = parcel.readString()
                val startCurrentBillingCycle = parcel.readSerializable() as Date
                val startNextBillingCycle = parcel.readSerializable() as Date
                var daysRemainingInBillCycle: Int? = null
                // Flag 0 leaves the count null; any nonzero flag means the next int is the value.
                if (parcel.readInt() != 0) {
                    daysRemainingInBillCycle = parcel.readInt()
                }
                val unit: String? = parcel.readString()
                var size: Int
                var quotaBasedUsage: ArrayList<QuotaBasedUsage>? = null
                if (parcel.readInt() != 0) {
                    size = parcel.readInt()
                    quotaBasedUsage = ArrayList(size)
                    // Counts down to zero, reading one element per pass; a size of 0 gives an
                    // empty list, not null.
                    while (size != 0) {
                        quotaBasedUsage.add(
                            QuotaBasedUsage.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                        --size
                    }
                }
                var expiryQuotaBasedUsage: ArrayList<QuotaBasedUsage>? = null
                if (parcel.readInt() != 0) {
                    size = parcel.readInt()
                    expiryQuotaBasedUsage = ArrayList(size)
                    while (size != 0) {
                        expiryQuotaBasedUsage.add(
                            QuotaBasedUsage.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                        --size
                    }
                }
                var payAsYouGoUsage: ArrayList<PAYGUsage>? = null
                if (parcel.readInt() != 0) {
                    size = parcel.readInt()
                    payAsYouGoUsage = ArrayList(size)
                    while (size != 0) {
                        payAsYouGoUsage.add(
                            PAYGUsage.CREATOR.createFromParcel(
                                parcel
                            )
                        )
                        --size
                    }
                }
                return IrUsage(
                    serviceId!!,
                    startCurrentBillingCycle,
                    startNextBillingCycle,
                    daysRemainingInBillCycle,
                    unit!!,
                    quotaBasedUsage,
                    expiryQuotaBasedUsage,
                    payAsYouGoUsage
                )
            }

            // Returns an array of the requested length filled with nulls, as the Creator contract
            // expects.
            override fun newArray(size: Int): Array<IrUsage?> {
                return Array(size) { null }
            }
        }
    }
}
