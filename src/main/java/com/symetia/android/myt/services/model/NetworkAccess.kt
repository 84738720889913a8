/*
 * String constants naming the 4G and 5G network access types.
 */
package com.symetia.android.myt.services.model

object NetworkAccess {
    const val FOURG = "4G"
    const val FIVEG = "5G"
}
