/*
 * These are the query keys createCacheKey reads for the account and service identifiers.
 */
package com.symetia.android.myt.services.model

object RechargeHistoryQueryParam {
    const val ACCOUNT_UUID = "accountUuid"
    const val SERVICE_ID = "serviceId"
}
