/*
 * Wraps a ZalviLiaBody together with a source string.
 */
package com.symetia.android.myt.services.model

data class ZalviLiaRequest(
    val zalviLiaBody: ZalviLiaBody,
    val source: String
)
