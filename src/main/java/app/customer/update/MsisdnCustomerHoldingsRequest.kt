/*
 * Carries the source and an optional cache time, which defaults to -1.
 */
package app.customer.update

data class MsisdnCustomerHoldingsRequest(val source: String, val shortCacheTime: Long = -1)
