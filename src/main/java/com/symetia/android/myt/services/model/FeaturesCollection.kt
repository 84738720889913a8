/*
 * Carries one service's features, allowed feature names and optional suspension details between
 * Android components as a Parcelable. writeToParcel lays out the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must change together.
 * Nested alert and feature records are handled by their own writeToParcel and CREATOR.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class FeaturesCollection(
    val serviceId: String,
    val serviceType: String,
    val suspensionReason: List<String>?,
    val alert: SuspensionAlert?,
    val featuresAllowed: List<String>?,
    val features: List<ServiceFeatures>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(serviceType)
        // A null list comes back as null through createStringArrayList, so both nullable lists
        // keep null distinct from empty.
        parcel.writeStringList(suspensionReason)
        // Presence marker followed by the alert itself
        if (alert != null) {
            parcel.writeInt(1)
            alert.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(featuresAllowed)
        // The count tells the reader how many records follow: two features write 2, then two
        // feature records.
        parcel.writeInt(features.size)
        for (feature in features) {
            feature.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeaturesCollection> {
        override fun createFromParcel(parcel: Parcel): FeaturesCollection {
            // The !! reads throw if a null string is found, but writeToParcel never writes one
            // because serviceId and serviceType are non-null.
            return FeaturesCollection(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) SuspensionAlert.CREATOR.createFromParcel(parcel) else null,
                parcel.createStringArrayList(),
                parcel.readInt().let { count ->
                    ArrayList<ServiceFeatures>(count).apply {
                        repeat(count) {
                            add(ServiceFeatures.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FeaturesCollection?> {
            return arrayOfNulls(size)
        }
    }
}
