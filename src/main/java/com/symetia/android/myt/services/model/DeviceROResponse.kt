/*
 * Holds an account uuid and its repayment options as a response that is both cacheable and
 * parcelable. It supplies two cache durations in milliseconds, and its parcel form is the uuid,
 * then the option count, then each option.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

import app.cache.CacheableResponse
import app.customer.update.PlaceholderHolder

class DeviceROResponse(
    val accountUuid: String,
    val repaymentOptions: List<RepaymentOption>
) : CacheableResponse(), Parcelable {

    /**
     * 1 * 60 * 60000 = 3,600,000 ms, one hour.
     */
    override val shortCacheTime: Long get() = 1 * 60 * 60000L //1 hr

    /**
     * 30 * 24 * 60 = 43,200 is an Int. Multiplying it by 60000L promotes the result to Long,
     * giving 2,592,000,000 ms with no Int overflow.
     */
    override val longCacheTime: Long get() = 30 * 24 * 60 * 60000L //30 days

    /**
     * Unlike DetailsV2, the list has no presence flag: the count is read directly, and a count of
     * 0 yields an empty list. The uuid must not be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<RepaymentOption>().let { list ->
            repeat(parcel.readInt()) {
                list.add(
                    RepaymentOption.CREATOR.createFromParcel(parcel)
                )
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountUuid)
        parcel.writeInt(repaymentOptions.size)
        for (repaymentOption in repaymentOptions) {
            repaymentOption.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceROResponse> = object : Parcelable.Creator<DeviceROResponse> {
            override fun createFromParcel(parcel: Parcel): DeviceROResponse {
                return DeviceROResponse(parcel)
            }

            override fun newArray(size: Int): Array<DeviceROResponse?> {
                return arrayOfNulls(size)
            }
        }

        fun createCacheKey(baseUrl: String, params: PlaceholderHolder): String {
            HashMap<String, String>()
            throw NullPointerException()
        }
    }
}
