/*
 * Holds a subscription billing response that can be cached and passed between Android components
 * as a Parcelable. writeToParcel and the nested Creator share one fixed field order and encoding:
 * each nullable list, Boolean or nested object is preceded by an int presence flag of 1 or 0, so
 * any change on one side must be mirrored on the other. The companion exposes CREATOR for
 * Android's lookup and builds cache keys from a fixed subscriptions path plus query parameters.
 * The two duration overrides supply CacheableResponse's short and long cache times.
 */
package com.symetia.android.myt.services.model.bills

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import app.cache.CacheableResponse

import com.symetia.android.myt.services.util.NetworkUtil

/**
 * showDevicePayoutSheet and devicePayoutContentId default to false and empty only for direct
 * construction; the Creator always passes the parcel values, so a parcelled null stays null.
 */
data class SubscriptionDetails(
    val accountUuid: String,
    val alerts: List<Alert>?,
    val collectionOnHold: Boolean?,
    val showPayNow: Boolean?,
    val showPayByCard: Boolean?,
    val subscriptions: List<String>?,
    val showDevicePayoutSheet: Boolean? = false,
    val devicePayoutContentId: String? = "",
    val devicePayoutContentMetaData: DevicePayoutContentMetaData?,
    val failedPayments: List<FailedPayments>?,
    val upcomingPayments: List<UpcomingPayments>?
) : CacheableResponse(), Parcelable {

    /**
     * True only for two or more entries; a null list or a single failure gives false.
     */
    fun hasMultipleFailedPayments(): Boolean {
        return failedPayments != null && failedPayments.size > 1
    }

    /**
     * 60 × 60 × 1000 = 3,600,000, one hour in milliseconds.
     */
    override val shortCacheTime: Long get() {
        return 60L * 60 * 1000
    }

    /**
     * The L on 30 keeps the arithmetic Long: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 (30 days in
     * ms), which is above Int's maximum of 2,147,483,647 and would overflow as Int math.
     */
    override val longCacheTime: Long get() {
        return 30L * 24 * 60 * 60 * 1000
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reading one int too many or too
     * few shifts every later field.
     */
    class Creator : Parcelable.Creator<SubscriptionDetails> {
        override fun createFromParcel(source: Parcel): SubscriptionDetails {
            // The !! throws if the parcel holds null here; writeToParcel writes the non-null
            // accountUuid, so a parcel it produced always has a value.
            val accountUuid = source.readString()!!
            // Flag 1 means a size int and that many Alert records follow; flag 0 means null, not
            // an empty list.
            val alerts = if (source.readInt() != 0) {
                val listSize = source.readInt()
                ArrayList<Alert>(listSize).apply {
                    for (count in 0 until listSize) {
                        add(Alert.CREATOR.createFromParcel(source))
                    }
                }
            } else {
                null
            }
            // Two ints per nullable Boolean: flags 1,1 give true, 1,0 give false, and a lone 0
            // gives null.
            val collectionOnHold =
                if (source.readInt() != 0) source.readInt() != 0 else null
            val showPayNow = if (source.readInt() != 0) source.readInt() != 0 else null
            val showPayByCard = if (source.readInt() != 0) source.readInt() != 0 else null
            // Pairs with writeStringList, which carries its own null marker, so no presence flag
            // is read.
            val subscriptions = source.createStringArrayList()
            val showDevice =
                if (source.readInt() != 0) source.readInt() != 0 else null
            // Read without a flag, matching the plain writeString in writeToParcel.
            val devicePayoutContentId = source.readString()
            val devicePayoutContentMetaData =
                if (source.readInt() != 0) DevicePayoutContentMetaData.CREATOR.createFromParcel(
                    source
                )
                else null
            val failedPayments = if (source.readInt() != 0) {
                val listSize = source.readInt()
                ArrayList<FailedPayments>(listSize).apply {
                    for (count in 0 until listSize) {
                        add(FailedPayments.CREATOR.createFromParcel(source))
                    }
                }
            } else {
                null
            }
            val upcomingPayments = if (source.readInt() != 0) {
                val listSize = source.readInt()
                ArrayList<UpcomingPayments>(listSize).apply {
                    for (count in 0 until listSize) {
                        // UpcomingPayments is read through parcelize's parcelableCreator rather
                        // than a CREATOR field, but still consumes the bytes its writeToParcel
                        // produced.
                        add(parcelableCreator<UpcomingPayments>().createFromParcel(source))
                    }
                }
            } else {
                null
            }
            return SubscriptionDetails(
                accountUuid,
                alerts,
                collectionOnHold,
                showPayNow,
                showPayByCard,
                subscriptions,
                showDevice,
                devicePayoutContentId,
                devicePayoutContentMetaData,
                failedPayments,
                upcomingPayments
            )
        }

        override fun newArray(size: Int): Array<SubscriptionDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDetails> = Creator()

        /**
         * Both overloads use the same subscriptions path; this one passes the caller's whole query
         * map to NetworkUtil.buildUrlWithParams.
         */
        fun createCacheKey(
            baseUrl: String,
            queryMap: HashMap<String, String>
        ): String {
            val url = "$baseUrl/presentation/v2/mytelstra-mobile/charging/subscriptions"
            return NetworkUtil.buildUrlWithParams(url, queryMap)
        }

        fun createCacheKey(
            baseUrl: String,
            upcomingPaymentRequest: UpcomingPaymentRequest
        ): String {
            val url = "$baseUrl/presentation/v2/mytelstra-mobile/charging/subscriptions"
            // Only accountUuid goes into the query; other fields of upcomingPaymentRequest do not
            // affect the key.
            val queryMap = hashMapOf(ACCOUNT_UUID to upcomingPaymentRequest.accountUuid)
            return NetworkUtil.buildUrlWithParams(url, queryMap)
        }

        /**
         * Same string as SubscriptionDetailsQueryParam.ACCOUNT_UUID.
         */
        const val ACCOUNT_UUID = "accountUuid"
    }

    override fun describeContents(): Int = 0

    /**
     * Nested items are written with flags 0, and the field order here must match
     * Creator.createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(accountUuid)
        // Nullable lists: presence flag, then size and items
        if (alerts != null) {
            writeInt(1)
            writeInt(alerts.size)
            alerts.forEach {
                it.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        // Nullable booleans: presence flag, then value
        if (collectionOnHold != null) {
            writeInt(1)
            writeInt(if (collectionOnHold) 1 else 0)
        } else {
            writeInt(0)
        }
        if (showPayNow != null) {
            writeInt(1)
            writeInt(if (showPayNow) 1 else 0)
        } else {
            writeInt(0)
        }
        if (showPayByCard != null) {
            writeInt(1)
            writeInt(if (showPayByCard) 1 else 0)
        } else {
            writeInt(0)
        }
        writeStringList(subscriptions)
        if (showDevicePayoutSheet != null) {
            writeInt(1)
            writeInt(if (showDevicePayoutSheet) 1 else 0)
        } else {
            writeInt(0)
        }
        writeString(devicePayoutContentId)
        // The nested object gets a presence flag but no size, unlike the lists.
        if (devicePayoutContentMetaData != null) {
            writeInt(1)
            devicePayoutContentMetaData.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        if (failedPayments != null) {
            writeInt(1)
            writeInt(failedPayments.size)
            failedPayments.forEach {
                it.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
        if (upcomingPayments != null) {
            writeInt(1)
            writeInt(upcomingPayments.size)
            upcomingPayments.forEach {
                it.writeToParcel(this, 0)
            }
        } else {
            writeInt(0)
        }
    }

}
