/*
 * Combines an AddressNode and a centre coordinate, parceling them by handing off to each child's
 * own writer and creator.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class LocalityDetail(val address: AddressNode, val centrePoint: LocalityCoordinateNode) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The address goes before the centre point, and the creator reads in this order; swapping
        // the order on only one side would misread both fields.
        address.writeToParcel(parcel, 0)
        centrePoint.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalityDetail> {
            override fun createFromParcel(parcel: Parcel): LocalityDetail {
                return LocalityDetail(
                    AddressNode.CREATOR.createFromParcel(parcel),
                    LocalityCoordinateNode.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<LocalityDetail?> {
                return arrayOfNulls(size)
            }
        }

    }

}
