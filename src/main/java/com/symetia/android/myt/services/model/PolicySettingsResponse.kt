/*
 * Holds cached policy settings for a service: URL lists, three kinds of access schedules, a
 * protection level and parental-control data. It is cached as a CacheableResponse with a one-hour
 * short lifetime and a thirty-day long one. The companion builds its cache key from the endpoint
 * URL and serviceId. getPolicySettingsPayload turns it into a PolicySettingsPayload and normalises
 * the black and white list URLs on the way. writeToParcel and createFromParcel must handle the
 * fields in the same order, because the parcel carries no field names.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

import app.cache.CacheableResponse
import app.core.AppUtils

import com.symetia.android.myt.services.util.NetworkUtil

import java.util.concurrent.TimeUnit

data class PolicySettingsResponse(
    val customContent: List<String>?,
    val blackListUrls: List<String>?,
    val whiteListUrls: List<String>?,
    val homeworkSchedules: List<InternetAccessSchedules>?,
    val internetAccessSchedules: List<InternetAccessSchedules>?,
    val disableParentalControlTimeBasedReadOnlySchedules: List<InternetAccessSchedules>?,
    val networkProtectionLevel: String?,
    val parentalControl: ParentalControl?
) : CacheableResponse(), Parcelable {

    /**
     * TimeUnit gives 1 hour as 3,600,000 ms.
     */
    override val shortCacheTime get() = TimeUnit.HOURS.toMillis(1L)

    /**
     * 30 days is 2,592,000,000 ms, which is above the Int maximum of 2,147,483,647, so the value
     * must stay a Long.
     */
    override val longCacheTime get() = TimeUnit.DAYS.toMillis(30L)

    // Builds the payload from normalised URL lists and mutable copies of the schedule lists
    fun getPolicySettingsPayload(): PolicySettingsPayload {
        // customContent is not passed on; the payload gets only the other seven fields.
        return PolicySettingsPayload(removeHttp(blackListUrls), removeHttp(whiteListUrls), homeworkSchedules?.let {
            it.toMutableList()
        }, internetAccessSchedules?.let {
            it.toMutableList()
        }, disableParentalControlTimeBasedReadOnlySchedules?.let {
            it.toMutableList()
        }, networkProtectionLevel, parentalControl)
    }

    /**
     * A null list stays null. Otherwise each URL goes through AppUtils.normalizeUrl before
     * filterNotNull, and the result is mutable.
     */
    private fun removeHttp(urlList: List<String>?) = urlList?.let { urls ->
        urls.map {
            // If normalizeUrl returns null for a URL, filterNotNull drops that entry, so the
            // result can be shorter than the input.
            AppUtils.normalizeUrl(it)
        }.filterNotNull().toMutableList()
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // writeStringList marks a null list, so createStringArrayList gives back null rather than
        // an empty list.
        parcel.writeStringList(customContent)
        parcel.writeStringList(blackListUrls)
        parcel.writeStringList(whiteListUrls)
        // Lists are written as a presence flag, the size and then each item
        if (homeworkSchedules != null) {
            parcel.writeInt(1)
            parcel.writeInt(homeworkSchedules.size)
            // Each item is written with flags 0 and no class name, so the reader must call
            // InternetAccessSchedules.CREATOR directly, in the same order.
            homeworkSchedules.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (internetAccessSchedules != null) {
            parcel.writeInt(1)
            parcel.writeInt(internetAccessSchedules.size)
            internetAccessSchedules.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        if (disableParentalControlTimeBasedReadOnlySchedules != null) {
            parcel.writeInt(1)
            parcel.writeInt(disableParentalControlTimeBasedReadOnlySchedules.size)
            disableParentalControlTimeBasedReadOnlySchedules.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(networkProtectionLevel)
        // No size is written here, because a single object follows the 1 flag.
        if (parentalControl != null) {
            parcel.writeInt(1)
            parentalControl.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PolicySettingsResponse> {
        val URL_PREFIX_REGEX = "^(http[s]?://)?([w]{3}[.])?".toRegex()

        /**
         * Reads in exactly the order writeToParcel wrote: three string lists, three flagged
         * schedule lists, the protection level, then the flagged ParentalControl. Any change to
         * one side must be made on the other as well.
         */
        override fun createFromParcel(parcel: Parcel): PolicySettingsResponse {
            return PolicySettingsResponse(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) {
                    // The size is read only after a non-zero flag; a 0 flag means the list was
                    // null and no size follows.
                    val size = parcel.readInt()
                    ArrayList<InternetAccessSchedules>(size).apply {
                        repeat(size) { add(InternetAccessSchedules.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<InternetAccessSchedules>(size).apply {
                        repeat(size) { add(InternetAccessSchedules.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<InternetAccessSchedules>(size).apply {
                        repeat(size) { add(InternetAccessSchedules.CREATOR.createFromParcel(parcel)) }
                    }
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) ParentalControl.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * The Parcelable framework calls this to make typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<PolicySettingsResponse?> {
            return arrayOfNulls(size)
        }

        /**
         * Appends the policy settings path to baseUrl and adds serviceId as a parameter through
         * NetworkUtil.buildUrlWithParams.
         */
        fun createCacheKey(baseUrl: String, serviceId: String) =
            NetworkUtil.buildUrlWithParams(
                "$baseUrl/presentation/v1/myaccount-mobile/broadbandprotect/policysettings",
                hashMapOf("serviceId" to serviceId)
            )
    }
}
