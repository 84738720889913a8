/*
 * Holds the offers returned for one service, with account and customer identifiers and optional
 * add-on reference data, and lets callers look up an offer by its code. It is cached with a short
 * and a long lifetime under a key built from the request URL. It also passes between Android
 * components as a Parcel, so writeToParcel and CREATOR must keep the same field order.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.google.gson.annotations.SerializedName
import com.symetia.android.myt.services.util.NetworkUtil
import java.util.ArrayList
import java.util.HashMap

data class OffersV2Response(
    @SerializedName("offers") val offers: List<OfferV2>?,
    val serviceId: String,
    val accountId: String,
    val customerId: String,
    @SerializedName("refData") val strategicPrepaidAddOnData: List<StrategicPrepaidAddOnData>? = null
) : CacheableResponse(), Parcelable {

    /**
     * Returns the first offer whose code equals offerCode, or null when offers is null, empty or
     * has no match.
     */
    fun findOffer(offerCode: String): OfferV2? = offers?.firstOrNull { offerCode == it.code }

    companion object {
        /**
         * Reads fields in exactly the order writeToParcel writes them. A null serviceId, accountId
         * or customerId in the parcel throws at the !! checks. A zero flag gives back a null list,
         * not an empty one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OffersV2Response> = object : Parcelable.Creator<OffersV2Response> {
            // Each list is stored as a presence flag followed by its size and elements
            override fun createFromParcel(source: Parcel): OffersV2Response = OffersV2Response(
                offers = source.readInt().takeIf { it != 0 }?.let { val sz = source.readInt(); ArrayList<OfferV2>(sz).apply { repeat(sz) { add(OfferV2.CREATOR.createFromParcel(source)) } } },
                serviceId = source.readString()!!,
                accountId = source.readString()!!,
                customerId = source.readString()!!,
                strategicPrepaidAddOnData = source.readInt().takeIf { it != 0 }?.let { val sz = source.readInt(); ArrayList<StrategicPrepaidAddOnData>(sz).apply { repeat(sz) { add(parcelableCreator<StrategicPrepaidAddOnData>().createFromParcel(source)) } } }
            )

            override fun newArray(size: Int): Array<OffersV2Response?> = arrayOfNulls(size)
        }

        /**
         * The key uses serviceId, serviceType, productCode only when it is non-null, and a fixed
         * assetType of STRATEGIC. Requests that differ only in assetType, isMsisdnService or
         * sourceContext therefore share one key.
         */
        fun createCacheKey(query: OffersV2Request, baseUrl: String): String {
            val params = HashMap<String, String>().apply {
                this["serviceId"] = query.serviceId
                this["serviceType"] = query.serviceType
                query.productCode?.let { this["productCode"] = it }
                this["assetType"] = "STRATEGIC"
            }

            return NetworkUtil.buildUrlWithParams("$baseUrl/presentation/v2/mytelstra-mobile/offers", params)
        }
    }

    // 1 hour
    override val shortCacheTime: Long get() = 3600000L

    // 30 days
    override val longCacheTime: Long get() = 2592000000L

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val offers = this.offers
        // Example: two offers write 1, then 2, then both offer records, while a null list writes
        // only 0. An empty list and a null list stay distinct after a round trip.
        if (offers != null) {
            parcel.writeInt(1)
            parcel.writeInt(offers.size)
            offers.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(serviceId)
        parcel.writeString(accountId)
        parcel.writeString(customerId)
        val strategicPrepaidAddOnData = this.strategicPrepaidAddOnData
        if (strategicPrepaidAddOnData != null) {
            parcel.writeInt(1)
            parcel.writeInt(strategicPrepaidAddOnData.size)
            // Each element's writeToParcel writes these records and parcelableCreator reads them
            // back, so both sides must agree on the element layout.
            strategicPrepaidAddOnData.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }
}
