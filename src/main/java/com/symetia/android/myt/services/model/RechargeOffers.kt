/*
 * Wraps the eligible auto-recharge denominations, which Gson maps from the JSON key
 * eligibleCaldaDorDenomination, together with an optional promote panel, and parcels both for
 * Android. The list is non-null, so it is written as a bare count plus its items, while the panel
 * gets a presence flag.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RechargeOffers(
    @SerializedName("eligibleCaldaDorDenomination")
    val eligibleAutoRecharges: List<EligibleCaldaDor>,
    val promotePanel: PromotePanel?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(eligibleAutoRecharges.size)
        val iterator = eligibleAutoRecharges.iterator()
        while (iterator.hasNext()) iterator.next().writeToParcel(this, 0)
        promotePanel?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RechargeOffers> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Reading mirrors writeToParcel: a count, that many EligibleCaldaDor records, then
                // a flag. The panel is read only when that flag is nonzero.
                var size = readInt()
                val eligibleAutoRecharges = ArrayList<EligibleCaldaDor>(size)
                while (size != 0) {
                    eligibleAutoRecharges.add(EligibleCaldaDor.CREATOR.createFromParcel(parcel))
                    size--
                }
                val promotePanel =
                    if (readInt() != 0) PromotePanel.CREATOR.createFromParcel(parcel) else null
                RechargeOffers(eligibleAutoRecharges, promotePanel)
            }

            override fun newArray(size: Int) = arrayOfNulls<RechargeOffers>(size)
        }
    }
}
