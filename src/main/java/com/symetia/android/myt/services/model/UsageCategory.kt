/*
 * String keys naming usage categories; each value equals its constant's name.
 */
package com.symetia.android.myt.services.model

object UsageCategory {
    const val DOMESTIC_DATA_SHAPED = "DOMESTIC_DATA_SHAPED"
    const val DOMESTIC_DATA_INCLUDED = "DOMESTIC_DATA_INCLUDED"
    const val INTERNATIONAL_DATA_INCLUDED = "INTERNATIONAL_DATA_INCLUDED"
}
