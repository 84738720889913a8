package com.symetia.android.myt.services.model

/**
 * Holds the add-on type strings as constants, with values() listing them all.
 */
object AddOnsType {
    const val BARRING = "BARRING"
    const val SPEED_BOOST = "SPEED_BOOST"
    const val FUSE_MUSIC_SUB = "FUSE_MUSIC_SUB"
    const val DATA_PACK = "DATA_PACK"
    const val ONE_NUMBER_SUB = "ONE_NUMBER_SUB"
    const val ROAMING_DAYPASS = "ROAMING_DAYPASS"
    const val TRAVEL_PASS = "TRAVEL_PASS"
    const val VOICE_PACK_INTL = "VOICE_PACK_INTL"
    const val SYMETIA_AIR = "SYMETIA_AIR"

    /**
     * Builds a new array on every call, with all nine constants in declaration order. A new
     * constant must also be added here, or values() will leave it out.
     */
    fun values() =
            arrayOf(
                    BARRING,
                    SPEED_BOOST,
                    FUSE_MUSIC_SUB,
                    DATA_PACK,
                    ONE_NUMBER_SUB,
                    ROAMING_DAYPASS,
                    TRAVEL_PASS,
                    VOICE_PACK_INTL,
                    SYMETIA_AIR)
}
