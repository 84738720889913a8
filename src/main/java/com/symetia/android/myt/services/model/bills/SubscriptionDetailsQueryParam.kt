/*
 * Constant query parameter names; ACCOUNT_UUID matches the key SubscriptionDetails uses for cache
 * keys.
 */
package com.symetia.android.myt.services.model.bills

object SubscriptionDetailsQueryParam {
    const val ACCOUNT_UUID = "accountUuid"
    const val SERVICE_ID = "serviceId"
    const val GROUP_BY_ID = "groupById"
    const val FILTER = "filter"
}
