package com.dalvevan.mobile.norririx.about

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThirdPartyLibrary(
    val title: String,
    val copyrights: String?,
    @SerializedName("copyrights_info") val copyrightsInfo: String,
    @SerializedName("copyrights_link") val copyrightsLink: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(copyrights)
        parcel.writeString(copyrightsInfo)
        parcel.writeString(copyrightsLink)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<ThirdPartyLibrary> {
        override fun createFromParcel(parcel: Parcel): ThirdPartyLibrary {
            return ThirdPartyLibrary(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ThirdPartyLibrary?> {
            return arrayOfNulls(size)
        }
    }
}
