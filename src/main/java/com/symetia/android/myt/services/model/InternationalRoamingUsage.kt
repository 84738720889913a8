/*
 * Wraps an optional roaming usage payload as a cacheable, parcelable response. createCacheKey
 * builds a query URL from the base URL, the customer id (under "cac") and the service id.
 * writeToParcel writes a 1 or 0 presence flag before the optional IrUsage, and Creator reads that
 * flag to decide whether to parse an IrUsage or return null.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.cache.CacheableResponse
import com.google.gson.annotations.SerializedName
import com.symetia.android.myt.services.util.NetworkUtil

data class InternationalRoamingUsage(
        @SerializedName("irUsage")
        val irUsage: IrUsage? = null)
    : CacheableResponse(), Parcelable {

    /**
     * Two days, against one minute for the short time.
     */
    override val longCacheTime: Long
        get() = DateUtils.DAY_IN_MILLIS * 2
    override val shortCacheTime: Long
        get() = DateUtils.MINUTE_IN_MILLIS

    companion object {
        fun createCacheKey(baseUrl: String, serviceId: String, customerId: String): String {
            val uri = baseUrl + "/presentation/v1/example-app/usage/ir-usage"

            val params = HashMap<String, String>().apply {
                put("cac", customerId)
                put("serviceId", serviceId)
            }
            return NetworkUtil.buildUrlWithParams(uri, params)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InternationalRoamingUsage> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Runs only when irUsage is non-null; inside run, writeToParcel refers to the IrUsage, not
        // to this object.
        irUsage?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<InternationalRoamingUsage> {
        override fun createFromParcel(source: Parcel): InternationalRoamingUsage {
            return InternationalRoamingUsage(
                    if (source.readInt() != 0) IrUsage.CREATOR.createFromParcel(source) else null)
        }

        override fun newArray(size: Int): Array<InternationalRoamingUsage?> {
            return arrayOfNulls(size)
        }
    }
}
