/*
 * Groups a login flag, a source and a cache time whose default is -1.
 */
package app.customer.update

data class CustomerHoldingsAndUserProfileRequest(
    val isFromLogin: Boolean,
    val shortCacheTime: Long = -1,
    val source: String
)
