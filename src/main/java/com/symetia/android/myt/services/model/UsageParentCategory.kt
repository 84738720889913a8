/*
 * Two string constants naming the domestic and international data categories.
 */
package com.symetia.android.myt.services.model

object UsageParentCategory {

    const val DOMESTIC_DATA = "DOMESTIC_DATA"
    const val INTERNATIONAL_DATA = "INTERNATIONAL_DATA"
}
