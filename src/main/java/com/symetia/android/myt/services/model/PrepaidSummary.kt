/*
 * Pairs a service status string with its PrepaidPlanUsage and makes both Parcelable. writeToParcel
 * writes status first and then the plan's own fields inline, with no presence flag. The Parcel
 * constructor reads them back in the same order and hands the plan to PrepaidPlanUsage.CREATOR.
 * The three isStatus methods compare status with the PrepaidServiceConstants values.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import com.symetia.android.myt.services.model.PrepaidServiceConstants.ACTIVE
import com.symetia.android.myt.services.model.PrepaidServiceConstants.DEACTIVATED
import com.symetia.android.myt.services.model.PrepaidServiceConstants.INACTIVE

data class PrepaidSummary(var status: String, val plan: PrepaidPlanUsage) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        PrepaidPlanUsage.CREATOR.createFromParcel(parcel)
    )

    fun isStatusActive(): Boolean {
        return ACTIVE == status
    }

    /**
     * Each check is an exact, case-sensitive match. A status such as "deactivated", or any value
     * outside the three constants, makes all three checks return false.
     */
    fun isStatusDeActive(): Boolean {
        return DEACTIVATED == status
    }

    fun isStatusInactive(): Boolean {
        return INACTIVE == status
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        plan.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidSummary> {
        override fun createFromParcel(parcel: Parcel): PrepaidSummary {
            return PrepaidSummary(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidSummary?> {
            return arrayOfNulls(size)
        }
    }
}
