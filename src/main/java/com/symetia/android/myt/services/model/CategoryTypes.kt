/*
 * CategoryTypes names a category and lists its StrategicPrepaidAvailableAddOns. It is filled from
 * JSON by Gson and parcelled as the name, then the count, then each add-on.
 */
package com.symetia.android.myt.services.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryTypes(
    val name: String,
    @SerializedName("subCategoryTypes") val availableAddOns: List<StrategicPrepaidAvailableAddOns>
) : Parcelable {
    /**
     * The add-on creator is found through parcelableCreator, and the cast to String fails if the
     * parcel held null for the name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        List(parcel.readInt()) { parcelableCreator<StrategicPrepaidAvailableAddOns>().createFromParcel(parcel) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(availableAddOns.size)
        for (addOn in availableAddOns) {
            addOn.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryTypes> {
        override fun createFromParcel(parcel: Parcel): CategoryTypes = CategoryTypes(parcel)

        override fun newArray(size: Int): Array<CategoryTypes?> {
            return arrayOfNulls(size)
        }
    }
}
