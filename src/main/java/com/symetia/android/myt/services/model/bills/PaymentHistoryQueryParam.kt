/*
 * Names the query parameters used for payment-history requests and their cache keys.
 */
package com.symetia.android.myt.services.model.bills

object PaymentHistoryQueryParam {
    const val ACCOUNTUUID: String = "accountUuid"
    const val CACHE_PARAM: String = "cacheParam"

    const val STARTDATE: String = "startDate"
    const val ENDDATE: String = "endDate"
}
