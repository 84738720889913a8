/*
 * Holds one billing cycle's shared usage figures, display strings, plan name and service lists,
 * and passes them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must use the same field order and encoding, because the parcel carries
 * no field tags. percentageOfQuotaUsed turns the raw used and available amounts into a fraction
 * from 0 to 1.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date
import kotlin.math.max
import kotlin.math.min

@Keep
data class SharedUsage(
    val startCurrentBillingCycle: Date,
    val startNextBillingCycle: Date,
    val daysRemaining: Int,
    val available: Double?,
    val usedPercentage: String,
    val used: Double?,
    val usedDisplay: String?,
    val remainingDisplay: String?,
    val availableDisplay: String?,
    val unit: String?,
    val planName: String?,
    val nonSharedServices: List<String>?,
    val sharedServices: List<String>?
): Parcelable {

    /**
     * Both amounts are scaled by 100 and truncated to Int before dividing, so only two decimals
     * count; for example, used 2.5 and available 10 give 250 / 1000.0 = 0.25. Returns 0 when
     * either amount is null.
     */
    fun percentageOfQuotaUsed(): Float {
        if (available != null && used != null) {
            return clampPercentage(
                (used * 100).toInt() /
                ((available * 100).toInt() * 1.0f)
            )
        }
        return 0.0f
    }

    /**
     * Zero used over zero available gives 0 / 0.0 = NaN, which maps to 0. Positive used over zero
     * available gives Infinity, which clamps to 1, and negative ratios clamp to 0.
     */
    private fun clampPercentage(percentage: Float): Float {
        if (percentage.isNaN()) return 0.0f
        return max(0.0f, min(1.0f, percentage))
    }

    /**
     * False when planName is null or differs, even only in case, from the name of
     * TbUsagePlanName.POM.
     */
    fun isPOM() = planName == TbUsagePlanName.POM.name

    fun isSharedServicePresent() = !sharedServices.isNullOrEmpty() && sharedServices.size > 0

    /**
     * The write order here is the wire format that Creator reads back, so adding or reordering a
     * field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startCurrentBillingCycle)
        parcel.writeSerializable(startNextBillingCycle)
        parcel.writeInt(daysRemaining)
        // Nullable doubles are written as a presence flag followed by the value
        if (available != null) {
            parcel.writeInt(1)
            parcel.writeDouble(available)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(usedPercentage)
        if (used != null) {
            parcel.writeInt(1)
            parcel.writeDouble(used)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(usedDisplay)
        parcel.writeString(remainingDisplay)
        parcel.writeString(availableDisplay)
        parcel.writeString(unit)
        parcel.writeString(planName)
        parcel.writeStringList(nonSharedServices)
        parcel.writeStringList(sharedServices)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SharedUsage> = Creator()
    }

    class Creator : Parcelable.Creator<SharedUsage> {
        override fun createFromParcel(parcel: Parcel): SharedUsage {
            // readString()!! on usedPercentage throws if the parcel holds null at that slot;
            // writeToParcel never writes null there because the field is non-null.
            return SharedUsage(
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date,
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SharedUsage?> {
            return arrayOfNulls(size)
        }
    }
}
