/*
 * Wraps a prepaid summary as a cacheable response with a one-minute short cache time and a 48-hour
 * long one, and parcels it through a Parceler companion. writeToParcel hands off to the
 * companion's write extension, which stores the summary and then the creation timestamp. create
 * reads them back in that order and sets the timestamp after construction. The companion also
 * builds the cache key from the request's cac and serviceId.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import app.core.AppUtils
import com.symetia.android.myt.services.util.NetworkUtil
import kotlinx.parcelize.Parceler

data class PrepaidDataUsage(val prepaidSummary: PrepaidSummary) : CacheableResponse(), Parcelable {

  override val shortCacheTime: Long
    get() = 60_000
  override val longCacheTime: Long
    get() = 48 * 60 * 60_000L


  companion object : Parceler<PrepaidDataUsage> {
    @JvmField
    val CREATOR: Parcelable.Creator<PrepaidDataUsage> = Creator()

    override fun newArray(size: Int) = AppUtils.unsupported(this)
    override fun PrepaidDataUsage.write(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(prepaidSummary, flags)
      parcel.writeLong(dateCreatedTimeStamp)
    }

    /**
     * The timestamp is not a constructor parameter, so it is set in apply, and it must be read
     * after the summary to match write.
     */
    override fun create(parcel: Parcel) = PrepaidDataUsage(
      prepaidSummary = parcel.readParcelable(PrepaidSummary::class.java.classLoader)!!
    ).apply { dateCreatedTimeStamp = parcel.readLong() }

    fun createCacheKey(
      baseUrl: String,
      prepaidUsageRequest: PrepaidUsageRequest,
      isMsisdnService: Boolean
    ): String {
      // isMsisdnService picks one of two path templates, and cac and serviceId are passed to
      // buildUrlWithParams for either template.
      val updateUrl = baseUrl + if (isMsisdnService) "/presentation/v1/mytelstra-mobile-msisdn/prepaid/summary" else "/presentation/v1/mytelstra-mobile/prepaid/summary/details/{cac}/{serviceId}"
      val pathParams = hashMapOf(
         Pair("cac", prepaidUsageRequest.cac),
         Pair("serviceId", prepaidUsageRequest.serviceId)
      )
      return NetworkUtil.buildUrlWithParams(updateUrl, pathParams)
    }
  }

  class Creator : Parcelable.Creator<PrepaidDataUsage> {
    override fun createFromParcel(parcel: Parcel): PrepaidDataUsage = PrepaidDataUsage.create(parcel)
    override fun newArray(size: Int): Array<PrepaidDataUsage?> = arrayOfNulls(size)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // with(Companion) puts the write extension in scope so it can run on this instance.
    with(Companion) { this@PrepaidDataUsage.write(parcel, flags) }
  }

  override fun describeContents(): Int {
     return 0
  }
}
