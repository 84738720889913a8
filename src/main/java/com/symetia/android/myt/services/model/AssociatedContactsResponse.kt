/*
 * Holds an optional list of customer accounts as a cacheable, parcelable response, and builds the
 * cache key used for it. writeToParcel writes a presence flag, then the count and each account.
 * Creator reads the flag, the count and the accounts in the same order, so a null list comes back
 * as null and stays distinct from an empty one.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.util.NetworkUtil
import app.cache.CacheableResponse
import java.util.ArrayList
import java.util.HashMap

class AssociatedContactsResponse(val customerAccounts: List<CustomerAccount>? = null) : CacheableResponse(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            val accounts = customerAccounts
            if (accounts != null) {
                writeInt(1)
                writeInt(accounts.size)
                accounts.forEach {
                    it.writeToParcel(dest, 0)
                }
            } else {
                writeInt(0)
            }
        }
    }

    // 1 day
    override val shortCacheTime: Long
        get() = 86400000L
    // 30 days
    override val longCacheTime: Long
        get() = 2592000000L

    class Creator : Parcelable.Creator<AssociatedContactsResponse> {
        override fun createFromParcel(source: Parcel): AssociatedContactsResponse {
            val accounts = if (source.readInt() != 0) {
                val size = source.readInt()
                ArrayList<CustomerAccount>(size).apply {
                    repeat(size) {
                        // Each account is rebuilt from the creator found by parcelableCreator,
                        // which must consume exactly what one inline writeToParcel call wrote.
                        add(parcelableCreator<CustomerAccount>().createFromParcel(source))
                    }
                }
            } else null
            return AssociatedContactsResponse(accounts)
        }

        override fun newArray(size: Int): Array<AssociatedContactsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociatedContactsResponse> = Creator()

        /**
         * Joins every account uuid, in list order and separated by commas, into a single
         * accountuuid parameter: for example, uuids a and b give the value "a,b". An empty list
         * leaves the parameter map empty.
         */
        fun createCacheKey(baseUrl: String, accountUuids: List<String>): String {
            val url = "$baseUrl/presentation/v1/acme-mobile/dashboard/user-profile/associated-contacts"
            val params = HashMap<String, String>()
            for (accountUuid in accountUuids) {
                params["accountuuid"] = params["accountuuid"]?.let { "$it,$accountUuid" } ?: accountUuid
            }
            return NetworkUtil.buildUrlWithParams(url, params)
        }
    }
}
