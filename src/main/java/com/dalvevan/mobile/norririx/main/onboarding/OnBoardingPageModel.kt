/*
 * Holds the text, accessibility description and drawable for one onboarding page. It implements
 * Parcelable by hand, so it can be passed in a Bundle. writeToParcel and createFromParcel must
 * handle the fields in the same order.
 */
package com.dalvevan.mobile.norririx.main.onboarding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class OnBoardingPageModel(
    val title: String,
    val message: String,
    val contentDescription: String,
    @DrawableRes val mainImage: Int,
    val imageDescription: String? = null
) : Parcelable {

    /**
     * The order is title, message, contentDescription, mainImage, imageDescription, and
     * createFromParcel reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(contentDescription)
        parcel.writeInt(mainImage)
        parcel.writeString(imageDescription)
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingPageModel> {
        override fun createFromParcel(parcel: Parcel): OnBoardingPageModel {
            return OnBoardingPageModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnBoardingPageModel?> {
            return arrayOfNulls(size)
        }
    }
}
