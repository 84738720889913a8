/*
 * Holds five nullable media strings and makes them Parcelable so Android can pass them between
 * components; writeToParcel and Creator.createFromParcel must handle the fields in the same order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class Media(
        val animation: String?,
        val arAndroid: String?,
        val mobileImg: String?,
        val tabletImg: String?,
        val video: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, or values end up in the
        // wrong fields.
        parcel.writeString(animation)
        parcel.writeString(arAndroid)
        parcel.writeString(mobileImg)
        parcel.writeString(tabletImg)
        parcel.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            return Media(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = Creator()
    }
}
