/*
 * Holds two internet access type codes as compile-time string constants.
 */
package com.symetia.android.myt.services.model

object InternetAccessType {
    const val NBN = "NBN"
    const val FIVEG = "5GFW"
}
