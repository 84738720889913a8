/*
 * Three string constants naming payment modes; each value equals its own name.
 */
package com.symetia.android.myt.services.model

object PaymentMode {

    const val POSTPAID = "POSTPAID"
    const val PREPAID = "PREPAID"
    const val SUBSCRIPTION = "SUBSCRIPTION"

}
