/*
 * Holds the string key "method" as a compile-time constant for use as a query parameter name.
 */
package com.symetia.android.myt.services.model.bills

object PaymentMethodQueryParam {
    const val METHOD = "method"
}
