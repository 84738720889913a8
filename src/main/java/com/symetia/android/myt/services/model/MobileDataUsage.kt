/*
 * A cacheable, parcelable list of data usage entries. A custom Parceler writes the list followed
 * by the inherited creation timestamp and reads them back in that order. The companion also builds
 * the cache key URL, with or without an account query parameter.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

import app.cache.CacheableResponse

import com.google.gson.annotations.SerializedName
import com.symetia.android.myt.services.util.NetworkUtil

import java.util.concurrent.TimeUnit

import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MobileDataUsage(@SerializedName("usage") val usages: List<Usage>? = null) : CacheableResponse(), Parcelable {

    companion object : Parceler<MobileDataUsage> {
        override fun create(parcel: Parcel): MobileDataUsage {
            val list = ArrayList<Usage>()
            parcel.readList(list, Usage::class.java.classLoader)
            // The check fails on an empty list, because firstOrNull gives null. An empty stored
            // list therefore comes back with the default null usages instead of an empty list.
            val usages = list.takeIf { it.firstOrNull() is Usage }
            return (if (usages != null) MobileDataUsage(usages) else MobileDataUsage()).apply {
                // The timestamp always follows the list in the parcel
                dateCreatedTimeStamp = parcel.readLong()
            }
        }

        override fun MobileDataUsage.write(parcel: Parcel, flags: Int) {
            parcel.writeList(usages)
            parcel.writeLong(dateCreatedTimeStamp)
        }

        /**
         * For example, when isMsisdn is true the msisdn path is returned bare, and queryParam and
         * isPrepaid are ignored. Otherwise the other path gets chargePointId=queryParam when
         * prepaid, or billingAccountId=queryParam when postpaid.
         */
        fun createCacheKey(baseUrl: String, queryParam: String, isPrepaid: Boolean, isMsisdn: Boolean): String {
            val urlParam = baseUrl + if(isMsisdn){
                "/presentation/v1/mytelstra-mobile-msisdn/postpaid/datausage/postpaid-mobile-data-summary"
            }else {
                "/presentation/v1/mytelstra-mobile/postpaid/datausage/postpaid-mobile-data-summary"
            }
            if(isMsisdn){
                return urlParam
            }
            val param = HashMap<String, String>()
            if (isPrepaid) {
                param["chargePointId"] = queryParam
            } else {
                param["billingAccountId"] = queryParam
            }
            return NetworkUtil.buildUrlWithParams(urlParam, param)
        }
    }

    override val longCacheTime: Long
        get() = TimeUnit.DAYS.toMillis(2)

    override val shortCacheTime: Long
        get() = TimeUnit.MINUTES.toMillis(15)
}
