/*
 * Immutable value pairing a title and date with an optional zoneName and cmsKey.
 */
package app.client.mobile.core.services.summary

import java.util.Date

data class StrategicPrepaidSummaryUnlimitedVo(
        val title: String,
        val date: Date,
        val zoneName: String? = null,
        val cmsKey: String? = null
)
