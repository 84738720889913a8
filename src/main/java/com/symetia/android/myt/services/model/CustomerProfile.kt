/*
 * Holds a customer profile (customer type, contact source and a list of UserProfile entries), with
 * checks that compare the type and the source against fixed strings. It is a CacheableResponse
 * with a 24-hour short cache time and a 30-day long one. It parcels the two strings, then the
 * profile count, then each UserProfile, which is read back through UserProfile.CREATOR in the same
 * order. The cache key joins the base URL, a fixed dashboard user-profile path and a userName
 * query parameter.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheableResponse
import com.symetia.android.myt.services.util.NetworkUtil
import java.util.concurrent.TimeUnit

data class CustomerProfile(
    val customerType: String,
    val contactSource: String,
    val userProfile: List<UserProfile> = listOf()
) : CacheableResponse(), Parcelable {
    override val shortCacheTime: Long
        get() = TimeUnit.HOURS.toMillis(24)

    override val longCacheTime: Long
        get() = TimeUnit.DAYS.toMillis(30)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerType)
        parcel.writeString(contactSource)
        parcel.writeInt(userProfile.size)
        for (profile in userProfile) {
            profile.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These comparisons are exact and case-sensitive, so a lowercase "consumer" does not match.
     */
    fun isConsumerUser(): Boolean {
        return "CONSUMER" == customerType
    }

    fun isSFContactSource(): Boolean {
        return "SF_CONTACT_ID" == contactSource
    }

    fun isSMBUser(): Boolean {
        return "SMB-HERITAGE" == customerType
    }

    class Creator : Parcelable.Creator<CustomerProfile> {
        override fun createFromParcel(parcel: Parcel): CustomerProfile {
            // The reads mirror writeToParcel: both strings, then the count, then that many
            // profiles.
            val customerType = parcel.readString()!!
            val contactSource = parcel.readString()!!
            val size = parcel.readInt()
            val userProfile = ArrayList<UserProfile>(size)
            repeat(size) {
                userProfile.add(UserProfile.CREATOR.createFromParcel(parcel))
            }
            return CustomerProfile(
                customerType,
                contactSource,
                userProfile
            )
        }

        override fun newArray(size: Int): Array<CustomerProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerProfile> = Creator()

        /**
         * userName goes in as a query parameter, so each user gets a separate key.
         */
        fun createCacheKey(baseUrl: String, username: String): String {
            val cacheKey = baseUrl +
                    "/presentation/v1/sampleapp-mobile/dashboard/user-profile"
            val args = hashMapOf("userName" to username)
            // Unlike the CustomerHoldings key, the query parameter is added unconditionally here.
            return NetworkUtil.buildUrlWithParams(cacheKey, args)
        }
    }
}
