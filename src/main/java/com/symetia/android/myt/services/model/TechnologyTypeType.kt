/*
 * Groups four technology type codes as compile-time string constants.
 */
package com.symetia.android.myt.services.model

object TechnologyTypeType {
    const val FTTN = "FTTN"
    const val FTTB = "FTTB"
    const val FTTC = "FTTC"
    const val HFC = "HFC"
}
