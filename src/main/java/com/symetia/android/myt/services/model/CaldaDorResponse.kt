package com.symetia.android.myt.services.model

/**
 * Holds a call's status, which may be null, with a numeric code and message.
 */
data class CaldaDorResponse(
        val status: String?,
        val responseCode: Int,
        val responseMessage: String)
