/*
 * Holds the text and flags of a prepaid discount alert. isLoader and isATLPromotion default to
 * false.
 */
package app.factory.repository.dispatch

data class StrategicPrepaidSummaryDiscountVO(val alertText: String, val isCaldaDor: Boolean, val promoType: String? = null, val title: String? = "", val isLoader: Boolean = false, val isATLPromotion: Boolean = false)
