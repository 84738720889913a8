/*
 * Defines four excess treatment codes as string constants that code compares against, keeping the
 * literals in one place.
 */
package com.symetia.android.myt.services.model

object ExcessTreatment {
    const val EXCESS_CHARGED = "EXCESS_CHARGED"
    const val EXCESS_SLOWED = "EXCESS_SLOWED"
    const val NO_EXCESS = "NO_EXCESS"
    const val EXCESS_BLOCK_CHARGED = "EXCESS_BLOCK_CHARGED"
}
