/*
 * Makes a single LotToken Parcelable by handing writing and reading to the token's own
 * writeToParcel and CREATOR. The parcel therefore holds only the token's three strings, with
 * nothing around them.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class LotAuthorizationResponse(val eventHubToken: LotToken) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        eventHubToken.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LotAuthorizationResponse> = object : Parcelable.Creator<LotAuthorizationResponse> {
            override fun createFromParcel(`in`: Parcel): LotAuthorizationResponse {
                // The token must be read from the same parcel position where writeToParcel left
                // it.
                return LotAuthorizationResponse(LotToken.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<LotAuthorizationResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
