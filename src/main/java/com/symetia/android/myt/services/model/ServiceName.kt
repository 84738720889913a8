/*
 * Holds service name strings as compile-time constants so code can compare or show them without
 * typing the literal text again.
 */
package com.symetia.android.myt.services.model

object ServiceName {

    const val MOBILE_SERVICE = "Mobile"

    const val PREPAID_MOBILE_SERVICE = "Pre-paid mobile"

    const val WIRELESS_BROADBAND = "Mobile broadband"

    const val INTERNET_SERVICE = "Internet"

    const val VOICE = "Home phone"

    const val FOXTEL = "Foxtel"

    const val SMART_HOME_SERVICE = "Smart home"

    const val SYMETIA_AIR = "Hotspot Network"
}
