/*
 * Names offer codes as string constants, such as the Wi-Fi booster and the NBN speed tier and
 * boost codes.
 */
package com.symetia.android.myt.services.model

object OfferCode {
    const val WIFI_BOOSTER = "WIFI_BOOSTER"
    const val NBN_SPEED_TIER = "NBN_SPEED_TIER"
    const val GAME_OPTIMISER = "GAME_OPTIMISER"
    const val NBN_SUPERFAST_SPEED_BOOST = "NBN_SUPERFAST_SPEED_BOOST"
    const val NBN_ULTRAFAST_SPEED_BOOST = "NBN_ULTRAFAST_SPEED_BOOST"
}
