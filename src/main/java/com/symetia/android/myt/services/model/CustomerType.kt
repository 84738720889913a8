/*
 * String constants for six customer types; each value is the same text as its name.
 */
package com.symetia.android.myt.services.model

object CustomerType {
    const val RESIDENTIAL = "RESIDENTIAL"
    const val SOLE_TRADER = "SOLE_TRADER"
    const val PARTNERSHIP = "PARTNERSHIP"
    const val COMPANY = "COMPANY"
    const val GOVERNMENT = "GOVERNMENT"
    const val ORGANISATION = "ORGANISATION"
}
