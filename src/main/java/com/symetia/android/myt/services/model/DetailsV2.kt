/*
 * Bundles optional charges, a redeemable period, state and cost strings, and a list of bundle
 * offers, and makes them parcelable. Each nested object is written by its own writeToParcel and
 * read back through its own CREATOR, so this class depends on those types' formats too. Every
 * field may be null, and null is kept distinct from empty across the round trip.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class DetailsV2(
    val redemptionCharges: RedemptionCharges?,
    val offerRedeemablePeriod: OfferRedeemablePeriod?,
    val addonState: String?,
    val minimumCost: String?,
    val basePlanCost: String?,
    val bundleOffers: List<BundleOffer>?
) : Parcelable {

    /**
     * Each nested object has a leading int flag: nonzero means an object follows, and 0 means
     * null. The list is written as flag, size, then elements. For example, two offers give 1, 2,
     * offer, offer. An empty list gives 1, 0 and comes back empty. A null list gives a single 0
     * and comes back null.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() != 0) {
            RedemptionCharges.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if(parcel.readInt() != 0) {
            OfferRedeemablePeriod.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() != 0) {
            ArrayList<BundleOffer>().let { list ->
                repeat(parcel.readInt()) {
                    list.add(
                        BundleOffer.CREATOR.createFromParcel(parcel)
                    )
                }
                list
            }
        } else {
            null
        }
    )

    /**
     * The write order and flags here must match the constructor exactly. Nested objects are
     * written with flags 0 rather than the flags passed in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(redemptionCharges != null) {
            parcel.writeInt(1)
            redemptionCharges.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if(offerRedeemablePeriod != null) {
            parcel.writeInt(1)
            offerRedeemablePeriod.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(addonState)
        parcel.writeString(minimumCost)
        parcel.writeString(basePlanCost)
        if(bundleOffers != null) {
            parcel.writeInt(1)
            parcel.writeInt(bundleOffers.size)
            for (bundleOffer in bundleOffers) {
                bundleOffer.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailsV2> {
        override fun createFromParcel(parcel: Parcel): DetailsV2 {
            return DetailsV2(parcel)
        }

        override fun newArray(size: Int): Array<DetailsV2?> {
            return arrayOfNulls(size)
        }
    }
}
