/*
 * String keys and values used to look up attributes on a service, such as SIM and
 * directory-listing details.
 */
package com.symetia.android.myt.services.model

object ServiceAttribute {
    const val LISTED = "listed"
    const val PUK = "puk"
    const val DIRECTORY_LISTING_TYPE = "directoryListingType"
    const val SIM_SERIAL_NUMBER = "simSerialNumber"
    const val SIM_CATEGORY = "simCategory"
    /**
     * Two separate values name the eSIM categories, so a check may need to match either one.
     */
    const val SIM_CATEGORY_STANDARD_ESIM = "Standard eSIM"
    const val SIM_CATEGORY_STANDARD_ESIM_CARD = "Standard eSIM Card"
}
