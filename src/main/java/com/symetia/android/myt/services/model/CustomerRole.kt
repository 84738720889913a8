/*
 * String constants for four customer roles, each value identical to its constant name.
 */
package com.symetia.android.myt.services.model

object CustomerRole {
    const val ACCOUNT_OWNER = "ACCOUNT_OWNER"
    const val FULL_AUTHORITY = "FULL_AUTHORITY"
    const val LIMITED_AUTHORITY = "LIMITED_AUTHORITY"
    const val ASSET_USER = "ASSET_USER"
}
