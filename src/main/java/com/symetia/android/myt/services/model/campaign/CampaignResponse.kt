/*
 * Wraps a list of campaign entries, an optional Failure and a flag for network-sourced data, and
 * writes them to an Android Parcel. Each nullable value is preceded by a 1 or 0 presence marker,
 * so a null entry or failure takes up only that int.
 */
package com.symetia.android.myt.services.model.campaign

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.repository.Failure

data class CampaignResponse(
    val campaignData: ArrayList<CampaignData?>,
    val failure: Failure? = null,
    val isNetworkData: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(campaignData.size)
        campaignData.forEach {
            if (it != null) {
                parcel.writeInt(1)
                // The entry writes its fields inline after the marker. createFromParcel reads them
                // back through the CampaignData parcelize creator.
                it.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }
        if (failure != null) {
            parcel.writeInt(1)
            // Failure goes in as a Serializable, not field by field.
            parcel.writeSerializable(failure)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isNetworkData) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignResponse> {
        override fun createFromParcel(parcel: Parcel): CampaignResponse {
            val size = parcel.readInt()
            val campaignData = ArrayList<CampaignData?>(size).apply {
                repeat(size) {
                    // For example, a list [x, null] is written as 2, 1, x's fields, 0 and is read
                    // back as the same two-element list.
                    add(if (parcel.readInt() != 0) parcelableCreator<CampaignData>().createFromParcel(parcel) else null)
                }
            }
            // The cast restores the Failure type that readSerializable erases.
            val failure = if (parcel.readInt() != 0) parcel.readSerializable() as Failure else null
            return CampaignResponse(campaignData, failure, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CampaignResponse?> {
            return arrayOfNulls(size)
        }
    }
}
