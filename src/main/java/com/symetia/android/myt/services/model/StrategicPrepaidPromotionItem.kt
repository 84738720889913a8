/*
 * Holds one prepaid promotion's amounts, display texts, validity and optional alert and
 * inclusions, and lets it be passed as an Android Parcelable. Helper checks classify the item: all
 * three amounts at -1.0 mark it unlimited, three non-null validity fields mark it as expiring, and
 * the type string matched against the IDD zone constants picks a zone label. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, with a leading int
 * flag before each nullable Int or nested Parcelable.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class StrategicPrepaidPromotionItem(
        val displayName: String,
        val usedAmount: Double,
        val availableAmount: Double,
        val totalAmount: Double,
        val usedAmountDisplay: String?,
        val availableAmountDisplay: String?,
        val totalAmountDisplay: String?,
        val remainingDays: Int?,
        val validityDays: Int?,
        val expiryDate: Date?,
        val alert: StrategicPrepaidAlert?,
        val inclusions: PrepaidInclusions?,
        val type: String? = null,
        val cmsKey:String?) : Parcelable {

    /**
     * True only when all three amounts are -1.0; a single -1.0 alongside real values elsewhere
     * does not count as unlimited.
     */
    fun isUnlimited(): Boolean {
        return this.usedAmount == -1.0 && this.availableAmount == -1.0 && this.totalAmount == -1.0
    }

    /**
     * Needs all three of expiryDate, validityDays and remainingDays; if any one is null the item
     * is treated as having no expiry.
     */
    fun isWithExpiry(): Boolean {
        return this.expiryDate != null && this.validityDays != null && this.remainingDays != null
    }

    fun isZone(): Boolean {
        return isZone1() || isZone2() || isZone3() || isZone4() || isZone5()
    }

    fun isZone1(): Boolean {
        return StrategicPrepaidServiceConstants.IDD_ZONE1 == type
    }

    fun isZone2(): Boolean {
        return StrategicPrepaidServiceConstants.IDD_ZONE2 == type
    }

    fun isZone3(): Boolean {
        return StrategicPrepaidServiceConstants.IDD_ZONE3 == type
    }

    fun isZone4(): Boolean {
        return StrategicPrepaidServiceConstants.IDD_ZONE4 == type
    }

    fun isZone5(): Boolean {
        return StrategicPrepaidServiceConstants.IDD_ZONE5 == type
    }

    /**
     * The labels match ZONE1 to ZONE5 in StrategicPrepaidServiceConstants; a null or non-zone
     * type, including the default null, gives an empty string.
     */
    fun getZoneNameForPromotion(): String {
        return when {
            isZone1() -> "Zone 1"
            isZone2() -> "Zone 2"
            isZone3() -> "Zone 3"
            isZone4() -> "Zone 4"
            isZone5() -> "Zone 5"
            else -> ""
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StrategicPrepaidPromotionItem> = object : Parcelable.Creator<StrategicPrepaidPromotionItem> {
            override fun createFromParcel(parcel: Parcel): StrategicPrepaidPromotionItem {
                // Reads follow the write order in writeToParcel; displayName is non-null, so the
                // !! relies on a string always having been written first.
                return StrategicPrepaidPromotionItem(parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readSerializable() as Date?,
                        if (parcel.readInt() != 0) parcelableCreator<StrategicPrepaidAlert>().createFromParcel(parcel) else null,
                        if (parcel.readInt() != 0) PrepaidInclusions.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<StrategicPrepaidPromotionItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeDouble(usedAmount)
        parcel.writeDouble(availableAmount)
        parcel.writeDouble(totalAmount)
        parcel.writeString(usedAmountDisplay)
        parcel.writeString(availableAmountDisplay)
        parcel.writeString(totalAmountDisplay)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        if (remainingDays != null) {
            parcel.writeInt(1)
            parcel.writeInt(remainingDays)
        } else {
            parcel.writeInt(0)
        }
        if (validityDays != null) {
            parcel.writeInt(1)
            parcel.writeInt(validityDays)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(expiryDate)
        if (alert != null) {
            parcel.writeInt(1)
            this.alert.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (inclusions != null) {
            parcel.writeInt(1)
            this.inclusions.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeString(cmsKey)
    }
}
