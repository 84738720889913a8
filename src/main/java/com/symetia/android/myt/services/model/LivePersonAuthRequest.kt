/*
 * Bundles a LivePersonAuthBody with a source string for parceling; the body is written first and
 * the source after, and the creator must read them in that same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class LivePersonAuthRequest(val livePersonAuthBody: LivePersonAuthBody,
                                 val source: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        livePersonAuthBody.writeToParcel(parcel, 0)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LivePersonAuthRequest> {
            override fun createFromParcel(parcel: Parcel): LivePersonAuthRequest {
                return LivePersonAuthRequest(
                        LivePersonAuthBody.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LivePersonAuthRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
