/*
 * Holds one billing cycle's usage figures as a Parcelable data class and derives a single display
 * state from them. The usageState getter runs a fixed, priority-ordered chain of private
 * predicates on first access and caches the result in _state. The percentage-based checks call
 * UsageHelper and compare against its threshold. Because _state is a primary-constructor property,
 * it is parceled and counts in equals/copy like the other fields.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import com.symetia.android.myt.services.model.UsageHelper.USAGE_THRESHOLD_GET_MORE_DATA
import com.symetia.android.myt.services.model.UsageHelper.getPercentageOfDataUsed
import java.util.Date
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Usage(
    val startCurrentBillingCycle: Date,
    val startNextBillingCycle: Date,
    val services: List<ServiceUsage>,
    val shaped: Boolean,
    val daysRemaining: Int,
    val available: Double,
    val totalAvailable: Double,
    val unit: String,
    val used: Double,
    val usedPercentage: String?,
    val usedDisplay: String,
    val remainingDisplay: String,
    val availableDisplay: String,
    val excessTreatment: String?,
    val isBlockChargeActive: Boolean = false,
    val hasAllowance: Boolean = false,
    private var _state: UsageState? = null
) : Parcelable {
    /**
     * Order matters: the multi-service checks come first, and each narrower excess check is tested
     * before the broader one it implies. For example, over 100 is tested before over 85, which is
     * tested before plain EXCESS_CHARGED.
     */
    val usageState: UsageState
        get() {
            if (_state == null) {
                _state = if (isSharedShapedMultiple()) {
                    UsageState.SHARED_MULTIPLE_SHAPED
                } else if (isSharedMultiple()) {
                    UsageState.SHARED_MULTIPLE
                } else if (isSubscriptionShaped()) {
                    UsageState.SUBSCRIPTION_SHAPED
                } else if (isSubscription()) {
                    UsageState.SUBSCRIPTION
                }else if (excessTreatment.isNullOrEmpty()) {
                    UsageState.NULL_USAGE
                } else if (isExcessChargedSharedMoreThan100()) {
                    UsageState.EXCESS_CHARGED_SHARED_MORE_THAN_100
                } else if (isExcessChargedSharedMoreThan85()) {
                    UsageState.EXCESS_CHARGED_SHARED_MORE_THAN_85
                } else if (isExcessChargedShared()) {
                    UsageState.EXCESS_CHARGED_SHARED
                } else if (isExcessBlockChargedActiveShared()) {
                    UsageState.EXCESS_BLOCK_CHARGED_SHARED_ACTIVE
                } else if (isExcessBlockChargedSharedMoreThan85()) {
                    UsageState.EXCESS_BLOCK_CHARGED_SHARED_MORE_THAN_85
                } else if (isExcessBlockChargedShared()) {
                    UsageState.EXCESS_BLOCK_CHARGED_SHARED
                } else {
                    UsageState.NULL_USAGE
                }
            }
            // Every branch above assigns a value, so _state is non-null here.
            return _state!!
        }

    /**
     * Returns the first service with that id, or null when none matches.
     */
    fun getServiceUsage(serviceId: String): ServiceUsage? =
        services.find { it.serviceId == serviceId }


    /**
     * With an empty services list, none and all are both true, so only the account-level
     * excessTreatment decides.
     */
    private fun isSubscription() = excessTreatment.isNullOrEmpty() && services.none {
        it.excessTreatment.isNullOrEmpty().not()
    } && services.all { it.isPayG() }

    private fun isSubscriptionShaped() = isSubscription() && shaped

    private fun isSharedMultiple() = services.size > 1

    private fun isSharedShapedMultiple() = shaped && services.size > 1

    private fun isExcessChargedShared() = excessTreatment == "EXCESS_CHARGED"

    /**
     * The threshold works out to about 85. The percentage is rounded to one decimal first, so used
     * 9 of total 10 gives 90.0 and matches, while exactly 85.0 does not.
     */
    private fun isExcessChargedSharedMoreThan85() =
        isExcessChargedShared() && getPercentageOfDataUsed(totalAvailable, used) > USAGE_THRESHOLD_GET_MORE_DATA * 100

    private fun isExcessChargedSharedMoreThan100() = isExcessChargedShared() && used > totalAvailable

    private fun isExcessBlockChargedShared() = excessTreatment == "EXCESS_BLOCK_CHARGED"

    private fun isExcessBlockChargedActiveShared() =
        isExcessBlockChargedShared() && isBlockChargeActive

    private fun isExcessBlockChargedSharedMoreThan85() =
        isExcessBlockChargedShared() && getPercentageOfDataUsed(totalAvailable, used) > USAGE_THRESHOLD_GET_MORE_DATA * 100
}
