/*
 * Eight status constants with no data or behaviour; their ordinals follow declaration order.
 */
package com.symetia.android.myt.services.model.bills

enum class BillingAccountStatusBFFEnum {
    PENDING,
    AUTODEBIT,
    OVERDUE,
    PTP,
    PAID,
    CREDIT,
    NOBILL,
    FINAL
}
