/*
 * String codes for three zones, kept as compile-time constants.
 */
package com.symetia.android.myt.services.model

object ZoneType{
    const val ZONE1 = "Z1"
    const val ZONE2 = "Z2"
    const val ZONE3 = "Z3"
}
