package com.symetia.android.myt.services.model

/**
 * String constants naming service types, each value spelled the same as its constant name, so type
 * strings can be compared against these instead of repeating the literals.
 */
object ServiceType {
    const val MOBILE = "MOBILE"
    const val MOBILE_DATA = "MOBILE_DATA"
    const val SYMETIA_AIR = "SYMETIA_AIR"
    const val MAILBOX = "MAILBOX"
    const val VOICE = "VOICE"
    const val IOT = "IOT"
    const val INTERNET = "INTERNET"
    const val WIRELESS_BROADBAND = "WIRELESS_BROADBAND"
    const val FOXTEL = "FOXTEL"
    const val SMART_HOME = "SMART_HOME"
    const val FIXED_LINE = "FIXED_LINE"
}
