/*
 * String constants: four query parameter keys and a comma separator, visible only within this
 * module.
 */
package com.symetia.android.myt.services.model.bills

object BillingAccountDetailsQueryParam {
    internal const val COMMA: String = ","
    internal const val CUSTOMERTYPE: String = "customerType"
    internal const val CUSTOMERID: String = "customerId"
    internal const val ACCOUNTIDS: String = "accountIds"
    internal const val STATUSFILTER: String = "statusFilter"
}
