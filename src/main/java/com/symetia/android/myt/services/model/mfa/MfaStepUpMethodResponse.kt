/*
 * Wraps the method map parsed from the JSON key stepupAuthNMethodInfoMap and parcels it by
 * delegating to MfaStepUpMethodInfoMap, adding no data of its own.
 */
package com.symetia.android.myt.services.model.mfa

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MfaStepUpMethodResponse(
    @SerializedName("stepupAuthNMethodInfoMap")
    val mfaStepUpMethodInfoMap: MfaStepUpMethodInfoMap
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Nothing is written before the nested map, so the parcel layout is exactly the map's own,
        // and createFromParcel can read it back directly.
        mfaStepUpMethodInfoMap.writeToParcel(this, 0)
    }

    companion object CREATOR : Parcelable.Creator<MfaStepUpMethodResponse> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            MfaStepUpMethodInfoMap.createFromParcel(parcel).let {
                MfaStepUpMethodResponse(it)
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<MfaStepUpMethodResponse>(size)
    }
}
