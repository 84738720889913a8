/*
 * Wraps a single DigitalReceipt so it can be cached as a CacheableResponse and passed between
 * Android components as a Parcelable. The companion also builds the cache key for it from a base
 * URL and query parameters.
 */
package com.symetia.android.myt.services.model.bills

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil
import java.util.HashMap
import java.util.concurrent.TimeUnit

public data class DigitalReceiptDetails(public val digitalReceipt: DigitalReceipt) : CacheableResponse(), Parcelable {
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only the receipt's own fields, so createFromParcel reads them back
        // through DigitalReceipt.CREATOR with nothing before or after.
        digitalReceipt.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        public final val CREATOR = Creator()

        /**
         * The key is baseUrl plus a fixed receipt path, combined with queryMap by
         * NetworkUtil.buildUrlWithParams.
         */
        public fun createCacheKey(baseUrl: String, queryMap: HashMap<String, String>): String {
            return NetworkUtil.buildUrlWithParams(baseUrl + "/presentation/v1/mytelstra-mobile/charging/digital-receipt/{receiptNumber}", queryMap)
        }
    }

    public override fun describeContents(): Int {
        return 0
    }

    /**
     * One day, which is 86,400,000 ms.
     */
    public override val shortCacheTime: Long get() = TimeUnit.DAYS.toMillis(1)

    /**
     * Thirty days, which is 2,592,000,000 ms.
     */
    public override val longCacheTime: Long get() = TimeUnit.DAYS.toMillis(30)

    public class Creator : Parcelable.Creator<DigitalReceiptDetails> {
        public override fun createFromParcel(parcel: Parcel): DigitalReceiptDetails {
            return DigitalReceiptDetails(DigitalReceipt.CREATOR.createFromParcel(parcel))
        }

        public override fun newArray(size: Int): Array<DigitalReceiptDetails?> {
            return arrayOfNulls(size)
        }
    }
}
