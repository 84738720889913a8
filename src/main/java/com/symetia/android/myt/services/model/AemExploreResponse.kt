/*
 * Holds an explore content response made of a Body and a Page, can be passed in a Parcel, and
 * checks whether it has enough content to use. Each part writes and reads itself in turn, body
 * first and then page, through its own CREATOR. The parcel constructor is private, so only CREATOR
 * rebuilds it from a Parcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class AemExploreResponse(
    val body: Body,
    val page: Page
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        body = Body.CREATOR.createFromParcel(parcel),
        page = Page.CREATOR.createFromParcel(parcel)
    )

    // Valid when there is a title, a heading and the first call to action is valid
    fun isValid(): Boolean {
        body.let {
            // An empty cta list gives null from firstOrNull, and null == true is false, so the
            // result is false.
            if (page.title.length > 0 && it.heading.length > 0 &&
                it.cta.firstOrNull()?.isValid() == true
            ) {
                return true
            }
        }
        return false
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Body goes first so that the constructor, which reads body before page, finds each part
        // where it expects it.
        body.writeToParcel(parcel, 0)
        page.writeToParcel(parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AemExploreResponse> = object : Parcelable.Creator<AemExploreResponse> {
            override fun createFromParcel(parcel: Parcel): AemExploreResponse {
                return AemExploreResponse(parcel)
            }

            override fun newArray(size: Int): Array<AemExploreResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
