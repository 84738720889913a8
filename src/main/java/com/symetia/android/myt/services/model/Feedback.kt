/*
 * Wraps a single FeedbackRequest and parcels it by writing the request's own fields directly.
 * There is no presence marker, so reading always builds a request from the current position.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Feedback(
    val `data`: FeedbackRequest
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Feedback> {
        override fun createFromParcel(parcel: Parcel): Feedback {
            return Feedback(
                FeedbackRequest.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Feedback?> {
            return arrayOfNulls(size)
        }
    }
}
