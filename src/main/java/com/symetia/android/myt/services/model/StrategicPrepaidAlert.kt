/*
 * Holds one prepaid alert and sorts it by exact, case-sensitive matches of level and cta against
 * fixed codes. A level or cta that matches no code leaves every flag false.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StrategicPrepaidAlert(val title: String?,
                                 val level: String,
                                 val message: String,
                                 val cta: String) : Parcelable {

    val isWarn: Boolean
        get() = "WARN" == level

    val isInfo: Boolean
        get() = "INFO" == level

    val isRecharge: Boolean
        get() = "RECHARGE_NOW" == cta

    val isViewRecharges: Boolean
        get() = "VIEW_RECHARGES" == cta

    val isData: Boolean
        get() = "PURCHASE_ADDON_DATA" == cta

    val isIdd: Boolean
        get() = "PURCHASE_ADDON_IDD" == cta

    val isText: Boolean
        get() = "PURCHASE_ADDON_TEXT" == cta

    val isCall: Boolean
        get() = "PURCHASE_ADDON_CALL" == cta

    /**
     * True only for recharge, data and call actions; text, IDD and view-recharges alerts are not
     * dashboard alerts.
     */
    val isDashboardAlert: Boolean
        get() = isRecharge || isData || isCall
}
