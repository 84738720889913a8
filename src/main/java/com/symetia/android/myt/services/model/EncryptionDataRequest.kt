/*
 * Groups a channel type, a source and a map of string parameters into one request.
 */
package com.symetia.android.myt.services.model

data class EncryptionDataRequest(
    val  channelType: String,
    val paramsMap: Map<String, String>,
    val source: String)
