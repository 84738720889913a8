/*
 * Eight constants from STATUS_ERROR to STATUS_UNKNOWN; they carry no data, and their ordinals
 * follow declaration order.
 */
package com.symetia.android.myt.services.model.bills

enum class BillingAccountStatusEnum {
    STATUS_ERROR,
    STATUS_NO_BILL,
    STATUS_IN_CREDIT,
    STATUS_BILL_PAID,
    STATUS_BILL_ISSUED,
    STATUS_OVERDUE,
    STATUS_FINAL,
    STATUS_UNKNOWN
}
