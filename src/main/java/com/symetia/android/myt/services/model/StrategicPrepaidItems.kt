/*
 * Holds one prepaid balance bucket as a parcelable value: raw used, available and total amounts,
 * their preformatted display strings, expiry and validity data, and an optional alert and
 * inclusions. Each flag property is recomputed on every read by exact, case-sensitive comparison
 * of the type string. Unlimited checks also read totalAmount, and zoneName folds plain and add-on
 * zone types into one label.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
@Keep
data class StrategicPrepaidItems(
    val displayName: String,
    val usedAmount: Double,
    val availableAmount: Double,
    val totalAmount: Double,
    val usedAmountDisplay: String,
    val availableAmountDisplay: String,
    val totalAmountDisplay: String,
    val type: String,
    val alert: StrategicPrepaidAlert?,
    val remainingDays: Int,
    val planValidityDays: Int,
    val rechargeExpiry: Date,
    val inclusions: PrepaidInclusions?,
    val cmsKey: String?
) : Parcelable {

    /**
     * Branches are checked in order and the first match wins, so a type of ADDON_IDD_ZONE3 gives
     * "Zone 3". Any non-zone type, such as IDD_SAT, gives an empty string.
     */
    val zoneName: String
        get() = when {
            isZone1 || isAddOnZone1 -> "Zone 1"
            isZone2 || isAddOnZone2 -> "Zone 2"
            isZone3 || isAddOnZone3 -> "Zone 3"
            isZone4 || isAddOnZone4 -> "Zone 4"
            isZone5 || isAddOnZone5 -> "Zone 5"
            else -> ""
        }

    val isAddOnCall
        get() = "ADDON_CALL" == type

    val isAddOnData
        get() = "ADDON_DATA" == type

    val isAddOnMessage
        get() = "ADDON_MESSAGE" == type

    val isAddOnZone
        get() = isAddOnZone1 || isAddOnZone2 || isAddOnZone3 || isAddOnZone4 || isAddOnZone5

    val isAddOnZone1
        get() = "ADDON_IDD_ZONE1" == type

    val isAddOnZone2
        get() = "ADDON_IDD_ZONE2" == type

    val isAddOnZone3
        get() = "ADDON_IDD_ZONE3" == type

    val isAddOnZone4
        get() = "ADDON_IDD_ZONE4" == type

    val isAddOnZone5
        get() = "ADDON_IDD_ZONE5" == type

    val isCall
        get() = "CALL" == type

    val isData
        get() = "DATA" == type

    /**
     * Both parts must hold: a type of UNLIMITED_NAT_CALL with a totalAmount of 500.0 still gives
     * false.
     */
    val isUnlimitedNationalCall
        get() = isUnlimitedBucket && "UNLIMITED_NAT_CALL" == type

    val isUnlimitedNationalMessage
        get() = isUnlimitedBucket && "UNLIMITED_NAT_MESSAGE" == type

    val isUnlimitedInternationalMessage
        get() = isUnlimitedBucket && "UNLIMITED_INT_MESSAGE" == type

    val isMessage
        get() = "MESSAGE" == type

    val isSatellite
        get() = "IDD_SAT" == type

    // A total of -1 marks an unlimited bucket
    val isUnlimitedBucket
        get() = totalAmount == -1.00

    /**
     * Unlike zoneName, this covers only plain zone types, so an unlimited ADDON_IDD_ZONE2 bucket
     * gives false.
     */
    val isUnlimitedZone
        get() = isZone && isUnlimitedBucket

    val isZone
        get() = isZone1 || isZone2 || isZone3 || isZone4 || isZone5

    val isZone1
        get() = "IDD_ZONE1" == type

    val isZone2
        get() = "IDD_ZONE2" == type

    val isZone3
        get() = "IDD_ZONE3" == type

    val isZone4
        get() = "IDD_ZONE4" == type

    val isZone5
        get() = "IDD_ZONE5" == type
}
