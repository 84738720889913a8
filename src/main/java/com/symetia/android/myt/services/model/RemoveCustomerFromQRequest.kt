/*
 * Request model pairing a numeric visitId with a source string.
 */
package com.symetia.android.myt.services.model

data class RemoveCustomerFromQRequest(val visitId: Int, val source: String)
