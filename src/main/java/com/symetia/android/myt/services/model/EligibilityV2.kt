/*
 * Extends the eligibility result with a reason code, a workflow and an optional Alert, all sent
 * through an Android Parcel. The private constructor reads the fields with named arguments, in the
 * order writeToParcel writes them.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.model.bills.Alert

data class EligibilityV2(
    val action: String?,
    val isEligible: Boolean,
    val reason: String?,
    val reasonCode: String?,
    val workflow: String?,
    val alert: Alert?
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        action = parcel.readString(),
        isEligible = parcel.readInt() != 0,
        reason = parcel.readString(),
        reasonCode = parcel.readString(),
        workflow = parcel.readString(),
        alert = if (parcel.readInt() != 0) Alert.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeInt(if (isEligible) 1 else 0)
        parcel.writeString(reason)
        parcel.writeString(reasonCode)
        parcel.writeString(workflow)
        // Writes the marker 1 and then the Alert's own fields. The let block returns Unit, never
        // null, so the elvis branch writes 0 only when alert is null.
        alert?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        }?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EligibilityV2> {
        override fun createFromParcel(parcel: Parcel): EligibilityV2 {
            return EligibilityV2(parcel)
        }

        override fun newArray(size: Int): Array<EligibilityV2?> {
            return arrayOfNulls(size)
        }
    }

}
