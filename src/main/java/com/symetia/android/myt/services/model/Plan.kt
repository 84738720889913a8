/*
 * Holds one plan's details and parcels them field by field. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order, because a Parcel has no field
 * names and is read back by position. Nullable strings go straight through writeString. The
 * nullable int and nested objects are preceded by an int presence flag, and the date goes through
 * Java serialization. PrepaidInfo, Discounts and SpecialOffer values use their own CREATOR and
 * writeToParcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Plan(
    val id: String,
    val name: String,
    val cisLinks: String?,
    val planType: String?,
    val isSupported: Boolean,
    val usageType: String?,
    val isCreditBased: Boolean,
    val rechargeExpiryDays: Int? = null,
    val rechargeExpiryDate: Date? = null,
    var rechargeStatus: String? = null,
    val prepaidInfo: PrepaidInfo? = null,
    val networkAccess: String?,
    val internetSpeed: String? = null,
    val discounts: Discounts? = null,
    val specialOffer: SpecialOffer? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Plan> {
            override fun createFromParcel(parcel: Parcel): Plan {
                // id and name are non-null properties, so the !! relies on writeToParcel having
                // written real strings here; a null would throw.
                val id = parcel.readString()!!
                val name = parcel.readString()!!
                val cisLinks = parcel.readString()
                val planType = parcel.readString()
                val isSupported = parcel.readInt() != 0
                val usageType = parcel.readString()
                val isCreditBased = parcel.readInt() != 0
                // The flag is read first. For 30 days the parcel holds 1 then 30, and this yields
                // 30. A lone 0 yields null without consuming a second int.
                val rechargeExpiryDays =
                    if (parcel.readInt() != 0) parcel.readInt() else null
                // readSerializable gives back null when null was written, so the cast to a
                // nullable Date covers a missing expiry date.
                val rechargeExpiryDate = parcel.readSerializable() as Date?
                val rechargeStatus = parcel.readString()
                // The nested reader runs only when the flag is nonzero, so the next read starts at
                // the right spot whether or not the object was present.
                val prepaidInfo = if (parcel.readInt() != 0) PrepaidInfo.CREATOR.createFromParcel(parcel) else null
                val networkAccess = parcel.readString()
                val internetSpeed = parcel.readString()
                val discounts = if (parcel.readInt() != 0) Discounts.CREATOR.createFromParcel(parcel) else null
                val specialOffer = if (parcel.readInt() != 0) SpecialOffer.CREATOR.createFromParcel(parcel) else null

                return Plan(
                    id,
                    name,
                    cisLinks,
                    planType,
                    isSupported,
                    usageType,
                    isCreditBased,
                    rechargeExpiryDays,
                    rechargeExpiryDate,
                    rechargeStatus,
                    prepaidInfo,
                    networkAccess,
                    internetSpeed,
                    discounts,
                    specialOffer,
                )
            }

            override fun newArray(size: Int): Array<Plan?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(cisLinks)
        parcel.writeString(planType)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isSupported) 1 else 0)
        parcel.writeString(usageType)
        parcel.writeInt(if (isCreditBased) 1 else 0)
        // Parcel has no nullable int, so this writes 1 followed by the value, or just 0; the
        // reader mirrors this exactly.
        rechargeExpiryDays?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(rechargeExpiryDate)
        parcel.writeString(rechargeStatus)
        // Presence is signalled by 1 or 0 before the nested object's own bytes, matching the
        // conditional read in createFromParcel.
        prepaidInfo?.let {
            parcel.writeInt(1)
            prepaidInfo.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(networkAccess)
        parcel.writeString(internetSpeed)
        discounts?.let {
            parcel.writeInt(1)
            discounts.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        specialOffer?.let {
            parcel.writeInt(1)
            specialOffer.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
