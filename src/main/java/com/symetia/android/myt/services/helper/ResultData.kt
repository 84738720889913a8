/*
 * Pairs a URL string with a payload of any non-null type.
 */
package com.symetia.android.myt.services.helper

data class ResultData(val url: String, val data: Any)
