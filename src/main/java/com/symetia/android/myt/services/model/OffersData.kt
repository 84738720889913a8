/*
 * Wraps the offers list and derives roaming day-pass facts from it, and reports a two-minute long
 * and short cache time to its CacheableResponse base. Each lookup takes the first offer whose
 * categories list holds an exact category string, then reads only that offer's first eligibility
 * entry. Only the offers list is parcelled: a presence flag, then the count, then each Offer in
 * turn.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.google.gson.annotations.SerializedName

data class OffersData(@SerializedName("offers") val offers: MutableList<Offer>?) :
    CacheableResponse(), Parcelable {
    val roamingDayPassOffer: Offer?
        get() = offers?.find {
            it.categories?.contains("CAT-INTERNATIONAL-ROAMING-DAYPASS") == true
        }

    /**
     * contains on a list compares whole elements, so an offer tagged only
     * CAT-INTERNATIONAL-ROAMING-DAYPASS does not match here.
     */
    val outBoundRoamingOffer: Offer?
        get() = offers?.find {
            it.categories?.contains("CAT-INTERNATIONAL-ROAMING") == true
        }

    /**
     * Yields an empty string when there is no day-pass offer, no eligibility entry, or a null
     * reason.
     */
    val eligibilityReasonForDayPass: String
        get() = roamingDayPassOffer?.eligibility?.getOrNull(0)?.reason.orEmpty()

    override val longCacheTime: Long get() = CACHE_TIME

    override val shortCacheTime: Long get() = CACHE_TIME

    /**
     * True only when the first offer in the category has CANCEL as its first eligibility action.
     * No match, an empty eligibility list or any other action gives false.
     */
    fun isActive(category: String): Boolean {
        val retVal = offers?.find {
            (it.categories?.contains(category) == true)
        }

        return retVal?.eligibility?.getOrNull(0)?.action == "CANCEL"
    }

    /**
     * Needs both the isEligible flag and a reason containing ELIGIBLE. A missing offer or
     * eligibility entry falls through to false.
     */
    fun isEligibleForDayPass(): Boolean =
        roamingDayPassOffer?.eligibility?.getOrNull(0)?.let {
            it.isEligible and (it.reason?.contains("ELIGIBLE") == true)
        } ?: false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then size, then each element
        offers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (offer in it) {
                offer.writeToParcel(parcel, 0)
            }
        } ?: run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * 2 * 60 * 1000 = 120000 ms, and both cache times return it.
         */
        private const val CACHE_TIME = 2 * 60 * 1000L // 2 minutes in milliseconds

        @JvmField
        val CREATOR: Parcelable.Creator<OffersData> = object : Parcelable.Creator<OffersData> {
            override fun createFromParcel(parcel: Parcel): OffersData {
                val offers: MutableList<Offer>? = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<Offer>(size).apply {
                        repeat(size) { add(Offer.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                }

                return OffersData(offers)
            }

            override fun newArray(size: Int): Array<OffersData?> = arrayOfNulls(size)
        }

        /**
         * The parts are joined with no separator after offers. For example, baseUrl B, serviceId
         * 123 and category ABC give B/presentation/v1/example-mobile/postpaid-addons/offers123ABC.
         */
        fun createCacheKey(serviceId: String, category: String, baseUrl: String): String =
            "$baseUrl/presentation/v1/example-mobile/postpaid-addons/offers$serviceId$category"
    }
}
