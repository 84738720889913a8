/*
 * Wraps a single strategic prepaid promotion item used by a summary row.
 */
package app.factory.repository.dispatch

import com.symetia.android.myt.services.model.StrategicPrepaidPromotionItem

data class StrategicPrepaidSummaryPromotionVo(val promotion: StrategicPrepaidPromotionItem)
