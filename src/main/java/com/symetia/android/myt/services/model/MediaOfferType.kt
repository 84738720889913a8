/*
 * Names the string values used in the type field of offers and entitlements. sportsList groups the
 * five live sport passes that MediaOffer and MediaEntitlement compareTo treat as sports.
 */
package com.symetia.android.myt.services.model

object MediaOfferType {
    const val KAYO = "KAYO"
    const val ANIMELAB = "ANIMELAB"
    const val BINGE = "BINGE"
    const val NETFLIX = "NETFLIX"
    const val FOXTEL_NOW = "FOXTEL_NOW"
    const val STAN = "STAN"
    const val SYMETIA_TV = "SYMETIA_TV"
    const val GARAGE = "GARAGE"
    const val HAYU = "HAYU"
    const val TREND_MICRO = "TREND_MICRO"
    const val DOCPLAY = "DOCPLAY"
    const val NRL_LIVE_SPORT_PASS = "NRL_LIVE_SPORT_PASS"
    const val AFL_LIVE_SPORT_PASS = "AFL_LIVE_SPORT_PASS"
    const val NETBALL_LIVE_SPORT_PASS = "NETBALL_LIVE_SPORT_PASS"
    const val FOOTBALL_LIVE_SPORT_PASS = "FOOTBALL_LIVE_SPORT_PASS"
    const val AFLW_LIVE_SPORT_PASS = "AFLW_LIVE_SPORT_PASS"

    /**
     * contains matches exactly and is case-sensitive, so any type not listed here, including a new
     * sport pass, counts as non-sports.
     */
    val sportsList = listOf(AFL_LIVE_SPORT_PASS, FOOTBALL_LIVE_SPORT_PASS, NRL_LIVE_SPORT_PASS, NETBALL_LIVE_SPORT_PASS, AFLW_LIVE_SPORT_PASS)

}
