/*
 * Parcelable set of parameters for an itemised usage history request; pageNumber, emptyRecords and
 * isCurrentMonth are var, so callers can change them on an existing instance.
 */
package com.symetia.android.myt.services.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StrategicItemisedUsageHistoryRequest(
        val paymentType: String,
        val accountUuid: String,
        val serviceId: String,
        val label: String,
        val startDate: String,
        val endDate: String,
        val usageGroup: UsageType,
        val usageCategory: String = "",
        var pageNumber: String = "",
        val parentUsageCategory: String? = null,
        val source: String,
        var emptyRecords: Boolean = false,
        var isCurrentMonth: Boolean = false
) : Parcelable
