/*
 * Holds one service's usage figures and classifies them into a UsageState that screens can branch
 * on. Private predicates combine shared, hasAllowance, excessTreatment, shaped,
 * isBlockChargeActive and used against totalAvailable, and the serviceUsageState getter tests them
 * in a fixed priority order, keeping the first match. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, and any state already derived travels with the parcel.
 */
package com.symetia.android.myt.services.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Because _state is a constructor property, it takes part in equals, hashCode and copy, so reading
 * serviceUsageState on an instance whose _state was null changes those results.
 */
data class ServiceUsage(
    val serviceId: String,
    val shaped: Boolean,
    val used: Double,
    val usedPercentage: String?,
    val usedDisplay: String,
    val shared: Boolean = false,
    val unit: String?,
    val available: Double?,
    val totalAvailable: Double?,
    val remainingDisplay: String?,
    val availableDisplay: String?,
    val excessTreatment: String?,
    val isBlockChargeActive: Boolean = false,
    val paygDisplay: String?,
    val paygCharge: String?,
    val hasAllowance: Boolean = false,
    private var _state: UsageState? = null
) : Parcelable {

    private fun isUnlimited(): Boolean {
        // Every excess predicate requires a non-shared service, so a shared usage never matches
        // them.
        return !shared && excessTreatment == "NO_EXCESS"
    }

    private fun isExcessSlowed(): Boolean {
        return !shared && excessTreatment == "EXCESS_SLOWED"
    }

    private fun isExcessSlowedShaped(): Boolean {
        // Shaping only refines the slowed case; a shaped service under another treatment is not
        // affected.
        return isExcessSlowed() && shaped
    }

    private fun isExcessCharged(): Boolean {
        return !shared && excessTreatment == "EXCESS_CHARGED"
    }

    private fun isExcessChargedMoreThan100(): Boolean {
        // A null totalAvailable is not treated as over the allowance.
        return isExcessCharged() && totalAvailable != null && (used > totalAvailable)
    }

    private fun isExcessChargedMoreThan85(): Boolean {
        // The threshold is exclusive: exactly 85 percent does not match and falls through to plain
        // EXCESS_CHARGED.
        return isExcessCharged() && UsageHelper.getPercentageOfDataUsed(totalAvailable, used) > 85f
    }

    private fun isExcessBlockCharged(): Boolean {
        return !shared && excessTreatment == "EXCESS_BLOCK_CHARGED"
    }

    private fun isExcessBlockChargedActive(): Boolean {
        // A block-charged service whose block charge is active takes this state ahead of the 85
        // percent check.
        return isExcessBlockCharged() && isBlockChargeActive
    }

    private fun isExcessBlockChargedMoreThan85(): Boolean {
        return isExcessBlockCharged() && UsageHelper.getPercentageOfDataUsed(
            totalAvailable,
            used
        ) > 85f
    }


    private fun isPayGWithoutUsage(): Boolean {
        // A PAYG service with neither a display nor a charge value, so there is no usage to show.
        return isPayG() && paygDisplay == null && paygCharge == null
    }

    fun isPayG(): Boolean {
        // Any non-shared service without an allowance counts as PAYG, whatever its excessTreatment
        // holds.
        return !shared && !hasAllowance
    }

    // Derived once from the usage fields and cached in _state
    val serviceUsageState: UsageState
        get() {
            if (_state == null) {
                // Order decides the result. The PAYG branches run first, so excessTreatment is
                // never consulted for them. The over-100 test precedes the over-85 test, so with
                // used 12 and totalAvailable 10 the state is EXCESS_CHARGED_MORE_THAN_100.
                _state = when {
                    isPayGWithoutUsage() -> {
                        UsageState.PAYG_WITHOUT_USAGE
                    }
                    isPayG() -> {
                        UsageState.PAYG
                    }
                    // Since isPayG requires a non-shared service, every shared usage reaches this
                    // branch.
                    shared -> {
                        UsageState.SHARED_USAGE
                    }
                    // A null or empty treatment is caught here, before the string comparisons
                    // below.
                    excessTreatment.isNullOrEmpty() -> {
                        UsageState.NULL_USAGE
                    }
                    isUnlimited() -> {
                        UsageState.UNLIMITED
                    }
                    isExcessSlowedShaped() -> {
                        UsageState.EXCESS_SLOWED_SHAPED
                    }
                    isExcessSlowed() -> {
                        UsageState.EXCESS_SLOWED
                    }
                    isExcessChargedMoreThan100() -> {
                        UsageState.EXCESS_CHARGED_MORE_THAN_100
                    }
                    isExcessChargedMoreThan85() -> {
                        UsageState.EXCESS_CHARGED_MORE_THAN_85
                    }
                    isExcessCharged() -> {
                        UsageState.EXCESS_CHARGED
                    }
                    isExcessBlockChargedActive() -> {
                        UsageState.EXCESS_BLOCK_CHARGED_ACTIVE
                    }
                    isExcessBlockChargedMoreThan85() -> {
                        UsageState.EXCESS_BLOCK_CHARGED_MORE_THAN_85
                    }
                    isExcessBlockCharged() -> {
                        UsageState.EXCESS_BLOCK_CHARGED
                    }
                    else -> {
                        // An excessTreatment string that matches none of the known values also
                        // ends up as NULL_USAGE.
                        UsageState.NULL_USAGE
                    }
                }
            }
            // The when above always assigns a value, so the assertion cannot fail on a single
            // thread.
            return _state!!
        }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serviceId)
        // Booleans are written as ints and read back as non-zero equals true.
        out.writeInt(if (shaped) 1 else 0)
        out.writeDouble(used)
        out.writeString(usedPercentage)
        out.writeString(usedDisplay)
        out.writeInt(if (shared) 1 else 0)
        out.writeString(unit)
        if (available != null) {
            out.writeInt(1)
            out.writeDouble(available)
        } else {
            out.writeInt(0)
        }
        if (totalAvailable != null) {
            out.writeInt(1)
            out.writeDouble(totalAvailable)
        } else {
            out.writeInt(0)
        }
        out.writeString(remainingDisplay)
        out.writeString(availableDisplay)
        out.writeString(excessTreatment)
        out.writeInt(if (isBlockChargeActive) 1 else 0)
        out.writeString(paygDisplay)
        out.writeString(paygCharge)
        out.writeInt(if (hasAllowance) 1 else 0)
        if (_state != null) {
            out.writeInt(1)
            // Stored by enum name; the reader uses valueOf, which throws IllegalArgumentException
            // if the constant is renamed or removed.
            out.writeString(_state?.name)
        } else {
            out.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<ServiceUsage> {
        override fun createFromParcel(source: Parcel): ServiceUsage {
            // Arguments are positional and mirror the write order exactly. The two readString()!!
            // calls, for serviceId and usedDisplay, throw on null.
            return ServiceUsage(
                source.readString()!!,
                (source.readInt() != 0),
                source.readDouble(),
                source.readString(),
                source.readString()!!,
                (source.readInt() != 0),
                source.readString(),
                if (source.readInt() != 0) source.readDouble() else null,
                if (source.readInt() != 0) source.readDouble() else null,
                source.readString(),
                source.readString(),
                source.readString(),
                (source.readInt() != 0),
                source.readString(),
                source.readString(),
                (source.readInt() != 0),
                if (source.readInt() != 0) UsageState.valueOf(source.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<ServiceUsage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android's Parcelable machinery looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceUsage> = Creator()
    }
}
