/*
 * Carries a prepaid account's recharge history and parcels it for Android. As a CacheableResponse
 * it has a one-hour short and a thirty-day long cache time. createCacheKey derives the cache key
 * from the service URL and the query map, and empty gives a placeholder. The transaction list uses
 * one layout for both write and read: flag 0 for null, or flag 1, a count, then each item in
 * order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil
import java.util.concurrent.TimeUnit

/**
 * Strategic prepaid recharge history<br/>
 * <b>[accountUuid]</b> The customer's account identifier<br/>
 * <b>[serviceId]</b> The customer's service ID
 */
data class RechargeHistoryModel(val accountUuid: String, val serviceId: String?, val rechargeTransactions: List<RechargeTransactions>?) : CacheableResponse(),
    Parcelable {
    override val shortCacheTime: Long
        get() = TimeUnit.HOURS.toMillis(1)
    override val longCacheTime: Long
        get() = TimeUnit.DAYS.toMillis(30)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RechargeHistoryModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val accountUuid = readString()!!
                val serviceId = readString()
                val rechargeTransactions = if (readInt() != 0) {
                    // Each item reads itself from the same parcel, so a count of 3 consumes three
                    // consecutive transaction records. A count of 0 yields an empty list, not
                    // null.
                    var size = readInt()
                    val list = ArrayList<RechargeTransactions>(size)
                    while (size != 0) {
                        list.add(RechargeTransactions.CREATOR.createFromParcel(parcel))
                        size--
                    }
                    list
                } else {
                    null
                }
                RechargeHistoryModel(accountUuid, serviceId, rechargeTransactions)
            }

            override fun newArray(size: Int) = arrayOfNulls<RechargeHistoryModel>(size)
        }

        // When both accountUuid and serviceId are present, only those two are passed on, so other
        // entries in the map do not change the key. Otherwise the whole map is used unchanged.
        fun createCacheKey(unAuthenticatedServicesUrl: String,
                           queryMap: HashMap<String, String>): String {
            val url = unAuthenticatedServicesUrl + "/presentation/v1/selfcare-mobile/strategic-prepaid/recharge-history/{serviceId}"
            if (arrayOf(queryMap[RechargeHistoryQueryParam.ACCOUNT_UUID], queryMap[RechargeHistoryQueryParam.SERVICE_ID]).all { it != null }) {
                // The check above makes both entries non-null, so filterNotNull yields exactly two
                // elements to destructure.
                val (accountUUID, serviceId) = arrayOf(queryMap[RechargeHistoryQueryParam.ACCOUNT_UUID], queryMap[RechargeHistoryQueryParam.SERVICE_ID]).filterNotNull()
                return NetworkUtil.buildUrlWithParams(
                    url,
                    hashMapOf(RechargeHistoryQueryParam.ACCOUNT_UUID to accountUUID, RechargeHistoryQueryParam.SERVICE_ID to serviceId)
                )
            }
            return NetworkUtil.buildUrlWithParams(url, queryMap)
        }

        // Empty strings and an empty list are used rather than nulls, so after parceling the
        // transactions come back as an empty list.
        fun empty(): RechargeHistoryModel {
            return RechargeHistoryModel("", "", emptyList())
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accountUuid)
        writeString(serviceId)
        rechargeTransactions?.let {
            // Presence flag, then size, then the items
            writeInt(1)
            writeInt(it.size)
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, 0)
            }
        } ?: writeInt(0)
    }
}
