/*
 * Holds the inputs for one campaign request and flattens them into an Android Parcel so the
 * request can be passed between components. Callers fill the mutable Builder and call build(),
 * because the constructor is private. writeToParcel writes the map as a size followed by key/value
 * pairs, then the remaining fields in a fixed order. createFromParcel has to read them back in
 * exactly that order.
 */
package com.symetia.android.myt.services.model.campaign

import android.os.Parcel
import android.os.Parcelable

class CampaignRequest private constructor(
    val queryMap: HashMap<String, String>,
    val contactUuid: String,
    val interactionPath: String,
    val isISEnabled: Boolean,
    val mBoxParams: List<String>,
    val serviceId: String,
    val segmentInfo: String = "",
    val isPrefetchRequired: Boolean,
    val cacTierType: String? = null,
    var cacAuthType: String? = null
) : Parcelable {

    /**
     * Its defaults are an empty map and list, blank strings, prefetch on and null CAC values, so
     * build() works with no setter called.
     */
    data class Builder(
        var queryMap: HashMap<String, String> = hashMapOf(),
        var contactUuid: String = "",
        var interactionPath: String = "",
        var isISEnabled: Boolean = false,
        var mBoxParams: List<String> = arrayListOf(),
        var serviceId: String = "",
        var segmentInfo: String = "",
        var isPrefetchRequired: Boolean = true,
        var cacTierType: String? = null,
        var cacAuthType: String? = null
    ) {

        /**
         * Arguments go to the constructor by position, so their order must match its parameter
         * list. The builder's own map and list objects are handed over, so changing them
         * afterwards also changes the built request.
         */
        fun build() = CampaignRequest(
            queryMap,
            contactUuid,
            interactionPath,
            isISEnabled,
            mBoxParams,
            serviceId,
            segmentInfo,
            isPrefetchRequired,
            cacTierType,
            cacAuthType
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many pairs to read: a two-entry map {a=1,
        // b=2} writes 2, "a", "1", "b", "2", in HashMap iteration order.
        parcel.writeInt(queryMap.size)
        queryMap.forEach { (k, v) ->
            parcel.writeString(k)
            parcel.writeString(v)
        }
        parcel.writeString(contactUuid)
        parcel.writeString(interactionPath)
        // Booleans go out as 1 or 0, and createFromParcel treats any non-zero value as true.
        parcel.writeInt(if (isISEnabled) 1 else 0)
        parcel.writeStringList(mBoxParams)
        parcel.writeString(serviceId)
        parcel.writeString(segmentInfo)
        parcel.writeInt(if (isPrefetchRequired) 1 else 0)
        // These two may be null, and writeString records a null so it reads back as null.
        parcel.writeString(cacTierType)
        parcel.writeString(cacAuthType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignRequest> {
        override fun createFromParcel(parcel: Parcel): CampaignRequest {
            // Every read below mirrors the write order in writeToParcel, so a new field must go in
            // at the same position in both methods.
            val size = parcel.readInt()
            val queryMap = HashMap<String, String>(size).apply {
                repeat(size) {
                    // A null key or value read back becomes an empty string, so two null keys
                    // would collapse into one entry.
                    put(parcel.readString() ?: "", parcel.readString() ?: "")
                }
            }
            // Kotlin evaluates arguments left to right, so this argument order is the parcel
            // order. A missing list becomes an empty one.
            return CampaignRequest(
                queryMap,
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.createStringArrayList() ?: arrayListOf(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CampaignRequest?> {
            return arrayOfNulls(size)
        }
    }
}
