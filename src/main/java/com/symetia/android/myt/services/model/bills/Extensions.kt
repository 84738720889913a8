/*
 * Holds one non-null request identifier string.
 */
package com.symetia.android.myt.services.model.bills

data class Extensions(val requestId: String)
