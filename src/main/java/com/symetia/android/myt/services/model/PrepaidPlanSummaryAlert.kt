/*
 * Holds one plan alert (level, message and an optional home alert) and carries it through an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the three strings in the
 * same order, because the parcel stores no field names.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

data class PrepaidPlanSummaryAlert(
    private val level: String,
    private val message: String,
    private val homeAlert: String?
) :
    Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidPlanSummaryAlert> =
            object : Parcelable.Creator<PrepaidPlanSummaryAlert> {
                override fun createFromParcel(parcel: Parcel): PrepaidPlanSummaryAlert {
                    return PrepaidPlanSummaryAlert(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PrepaidPlanSummaryAlert?> {
                    return arrayOfNulls(size)
                }
            }
    }

    fun getHomeAlert() = homeAlert

    fun getLevel() = level

    fun getMessage() = message

    /**
     * These level checks are exact and case-sensitive, so a level of "error" matches none of them.
     */
    fun isError() = "ERROR" == level

    fun isInfo() = "INFO" == level

    fun isWarn() = "WARN" == level

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)
        parcel.writeString(message)
        parcel.writeString(homeAlert)
    }

}
