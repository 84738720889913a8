/*
 * Models one add-on offer. It answers state questions by comparing details?.addonState with fixed
 * strings, so a null details or null state makes every such check false. Bundle-offer lookups scan
 * details?.bundleOffers by type in the same way. For Parcelable, writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, and each nullable nested
 * object is preceded by an int flag of 1 or 0.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class OfferV2(
    val code: String?,
    val name: String?,
    val categories: MutableList<String>?,
    val eligibility: EligibilityV2?,
    val details: DetailsV2?,
    val price: PriceV2?,
    val paymentOptions: MutableList<PaymentOptions>?
) : Parcelable {
    /**
     * The applied set includes a pending cancel and the enabled-but-restricted states. A null
     * addonState matches nothing and returns false. BAN_IN_COLLECTION on its own is in neither
     * this list nor the available one.
     */
    fun isAppliedAddOn(): Boolean = arrayOf(
        "ENABLED",
        "PENDING_ORDER_CANCEL",
        "ENABLED_AND_SERVICE_SUSPENDED",
        "ENABLED_AND_PENDING_ORDER_ON_PRODUCT",
        "ENABLED_AND_PENDING_ORDER_ON_SERVICE",
        "ENABLED_AND_BAN_IN_COLLECTION"
    ).contains(details?.addonState)

    /**
     * A pending create is in this list, so an add-on that is being ordered still counts as
     * available rather than applied.
     */
    fun isAvailableAddOn(): Boolean = arrayOf(
        "NOT_ENABLED",
        "PENDING_ORDER_CREATE",
        "NOT_ENABLED_AND_SERVICE_SUSPENDED"
    ).contains(details?.addonState)

    fun hasPendingOrder(): Boolean = addOnPendingCreate() || addOnPendingRemove()

    /**
     * This is true for either the plain or the enabled ban-in-collection state, but only the
     * enabled one also satisfies isAppliedAddOn.
     */
    fun isBanInCollection(): Boolean = addOnBanInCollection() || addOnEnabledBanInCollection()

    fun addOnBanInCollection(): Boolean = details?.addonState == "BAN_IN_COLLECTION"

    fun addOnEnabledBanInCollection(): Boolean = details?.addonState == "ENABLED_AND_BAN_IN_COLLECTION"

    fun addOnEnabled(): Boolean = details?.addonState == "ENABLED"

    fun addOnNotEnabled(): Boolean = details?.addonState == "NOT_ENABLED"

    fun addOnNotEnabledUpgrade(): Boolean = details?.addonState == "NOT_ENABLED_UPGRADE"

    fun addOnNotEnabledDowngrade(): Boolean = details?.addonState == "NOT_ENABLED_DOWNGRADE"

    fun addOnPendingCreate(): Boolean = details?.addonState == "PENDING_ORDER_CREATE"

    fun addOnPendingRemove(): Boolean = details?.addonState == "PENDING_ORDER_CANCEL"

    fun addOnNotEnabledAndSuspended(): Boolean =
        details?.addonState == "NOT_ENABLED_AND_SERVICE_SUSPENDED"

    fun addOnEnabledAndSuspended(): Boolean = details?.addonState == "ENABLED_AND_SERVICE_SUSPENDED"

    /**
     * && binds tighter than ||, so ENABLED is eligible whatever the flag is. NOT_ENABLED,
     * NOT_ENABLED_DOWNGRADE and NOT_ENABLED_UPGRADE are eligible only when isRestrictedByOffer is
     * false. For example, NOT_ENABLED with true gives false, while ENABLED with true gives true.
     */
    fun isSpeedTierEligible(isRestrictedByOffer: Boolean): Boolean =
        addOnEnabled() || (addOnNotEnabled() || addOnNotEnabledDowngrade() || addOnNotEnabledUpgrade()) && !isRestrictedByOffer

    /**
     * The write order must stay in step with createFromParcel, which reads the same sequence.
     * Nested objects are always written with flags 0, whatever flags this call receives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeStringList(categories)
        // The 1 or 0 flag tells the reader whether a nested object follows. Details and price
        // repeat the same pattern.
        if (eligibility != null) {
            parcel.writeInt(1)
            eligibility.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (details != null) {
            parcel.writeInt(1)
            details.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (price != null) {
            parcel.writeInt(1)
            price.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // presence flag, then size, then each element
        paymentOptions?.let {
            // A null list writes only 0, while an empty list writes 1 and then a size of 0, so the
            // two stay distinct after a round trip.
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (option in it) {
                option.writeToParcel(parcel, 0)
            }
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    /**
     * Returns the first bundle offer whose type is FULL_DISCOUNT, the same test isFreeTrial
     * applies. It is null when details or bundleOffers is null or nothing matches.
     */
    val onGamesOptimiserFreeTrialOffer: BundleOffer?
        get() = details?.bundleOffers?.firstOrNull { it.type == "FULL_DISCOUNT" }

    /**
     * Matches type FREE_TRIAL, which is the same test isOpenBeta uses.
     */
    val onGamesOptimiserOpenBetaOffer: BundleOffer?
        get() = details?.bundleOffers?.firstOrNull { it.type == "FREE_TRIAL" }

    fun isFreeTrial(): Boolean = details?.bundleOffers?.find { it.type == "FULL_DISCOUNT" } != null

    fun isOpenBeta(): Boolean = details?.bundleOffers?.find { it.type == "FREE_TRIAL" } != null

    /**
     * The code must match exactly. A null addonState passes the second test, because only the
     * literal INELIGIBLE is rejected.
     */
    fun isOfferEligible(offerCode: String): Boolean =
        code == offerCode && details?.addonState != "INELIGIBLE"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferV2> = object : Parcelable.Creator<OfferV2> {
            // Named arguments are evaluated in the order written, which matches the write
            // sequence. Reordering them would read each field from the wrong position.
            override fun createFromParcel(parcel: Parcel): OfferV2 = OfferV2(
                code = parcel.readString(),
                name = parcel.readString(),
                categories = parcel.createStringArrayList(),
                eligibility = if (parcel.readInt() != 0) EligibilityV2.CREATOR.createFromParcel(
                    parcel
                ) else null,
                details = if (parcel.readInt() != 0) DetailsV2.CREATOR.createFromParcel(parcel) else null,
                price = if (parcel.readInt() != 0) PriceV2.CREATOR.createFromParcel(parcel) else null,
                paymentOptions = if (parcel.readInt() != 0) {
                    // This size is the count written after the presence flag, so the loop reads
                    // exactly that many PaymentOptions records.
                    val size = parcel.readInt()
                    ArrayList<PaymentOptions>(size).apply {
                        repeat(size) { add(PaymentOptions.CREATOR.createFromParcel(parcel)) }
                    }
                } else null
            )

            override fun newArray(size: Int): Array<OfferV2?> = arrayOfNulls(size)
        }
    }
}
