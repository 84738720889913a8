/*
 * Bundles a policy settings payload with a service id and a source string so all three travel
 * through one Parcel, writing the id, the payload inline, then the source, and reading them back
 * in that order.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PolicySettingsPayloadWrapper(
    val serviceId: String,
    val policySettingsPayload: PolicySettingsPayload,
    val source: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(serviceId)
            policySettingsPayload.writeToParcel(this, 0)
            writeString(source)
        }
    }

    companion object CREATOR : Parcelable.Creator<PolicySettingsPayloadWrapper> {
        override fun createFromParcel(parcel: Parcel): PolicySettingsPayloadWrapper {
            // The !! throws a NullPointerException if the parcel holds a null string here.
            val serviceId = parcel.readString()!!
            val policySettingsPayload = PolicySettingsPayload.CREATOR.createFromParcel(parcel)
            val source = parcel.readString()!!
            return PolicySettingsPayloadWrapper(serviceId, policySettingsPayload, source)
        }

        override fun newArray(size: Int) =
            Array<PolicySettingsPayloadWrapper?>(size) { null }
    }
}
