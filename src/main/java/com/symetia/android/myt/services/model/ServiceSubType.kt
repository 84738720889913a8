package com.symetia.android.myt.services.model

/**
 * String constants for service billing subtypes: postpaid, prepaid or subscription.
 */
object ServiceSubType {
    const val POSTPAID = "POSTPAID"
    const val PREPAID = "PREPAID"
    const val SUBSCRIPTION = "SUBSCRIPTION"
}
