/*
 * Immutable state for one prepaid usage entry, holding an optional PrepaidUsageSummary, an
 * optional Failure, update text and display flags.
 */
package app.client.mobile.core.services.summary

import com.symetia.android.myt.services.model.PrepaidUsageSummary
import com.symetia.android.myt.services.repository.Failure

/**
 * Every field has a default, so a no-argument instance has isRechargeNow true and every other
 * value null or false.
 */
data class StrategicPrepaidSummaryUsageVo(val prepaidUsageSummary: PrepaidUsageSummary? = null,
                                          val error: Failure? = null,
                                          val lastUpdatedText: String? = null,
                                          val longCacheData: Boolean? = null,
                                          val isRechargeNow: Boolean = true,
                                          val isDivider: Boolean = false,
                                          val isLoader: Boolean = false)
