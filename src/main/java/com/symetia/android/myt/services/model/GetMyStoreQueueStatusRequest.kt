/*
 * Immutable request payload pairing a source string with an integer visit id.
 */
package com.symetia.android.myt.services.model

data class GetMyStoreQueueStatusRequest(
        val source: String,
        val visitId: Int
)
