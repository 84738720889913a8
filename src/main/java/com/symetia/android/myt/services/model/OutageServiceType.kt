/*
 * Groups compile-time string constants that label service kinds, including a label for Unknown.
 */
package com.symetia.android.myt.services.model

object OutageServiceType {
    const val MOBILE = "Mobile"
    const val INTERNET = "Home Internet"
    const val HOMEPHONE = "Home Phone"
    const val FOXTEL = "Foxtel"
    const val EMAIL = "Email"
    const val UNKNOWN = "Unknown"
}
