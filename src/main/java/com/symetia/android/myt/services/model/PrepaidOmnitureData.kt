package com.symetia.android.myt.services.model

/**
 * Holds the screen and action names used for prepaid Omniture tracking.
 */
data class PrepaidOmnitureData(
    val screenName: String = "",
    val actionName: String = ""
)
