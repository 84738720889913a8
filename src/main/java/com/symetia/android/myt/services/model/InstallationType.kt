/*
 * Holds one installation type code as a compile-time string constant.
 */
package com.symetia.android.myt.services.model

object InstallationType {
    const val SIK = "SIK"
}
