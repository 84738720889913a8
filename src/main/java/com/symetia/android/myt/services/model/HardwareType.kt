/*
 * Four compile-time string constants naming hardware categories, compared as plain strings.
 */
package com.symetia.android.myt.services.model

object HardwareType {
    const val MODEM = "MODEM"
    const val HANDSET = "HANDSET"
    const val TABLET = "TABLET"
    const val ACCESSORY = "ACCESSORY"
}
