/*
 * Carries an asset reference id with its allowable actions and moves them through an Android
 * Parcel. writeToParcel emits the id, then the action count, then each action inline. Creator
 * reads that same sequence back in the same order, so both sides must change together.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class AssetsResponse(
    val assetReferenceId: String,
    val allowableActions: List<AllowableAction>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(assetReferenceId)
            // list size followed by each action
            writeInt(allowableActions.size)
            allowableActions.forEach {
                it.writeToParcel(dest, 0)
            }
        }
    }

    class Creator : Parcelable.Creator<AssetsResponse> {
        override fun createFromParcel(source: Parcel): AssetsResponse {
            val assetReferenceId = source.readString()!!
            // The count written before the actions sets how many actions to rebuild, and a count
            // of zero yields an empty list.
            val size = source.readInt()
            val allowableActions = ArrayList<AllowableAction>(size).apply {
                repeat(size) {
                    add(AllowableAction.CREATOR.createFromParcel(source))
                }
            }
            return AssetsResponse(assetReferenceId, allowableActions)
        }

        override fun newArray(size: Int): Array<AssetsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetsResponse> = Creator()
    }
}
