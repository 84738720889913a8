package com.symetia.android.myt.services.model

/**
 * Four tier names as String constants, from MEMBER to PLATINUM.
 */
object LoyaltyTier {
    const val MEMBER = "MEMBER"
    const val SILVER = "SILVER"
    const val GOLD = "GOLD"
    const val PLATINUM = "PLATINUM"
}
