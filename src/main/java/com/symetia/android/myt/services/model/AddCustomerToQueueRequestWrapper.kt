/*
 * Pairs a queue-join request with the source string sent alongside it.
 */
package com.symetia.android.myt.services.model

data class AddCustomerToQueueRequestWrapper(val source: String, val addCustomerToQueueRequest: AddCustomerToQueueRequest)
