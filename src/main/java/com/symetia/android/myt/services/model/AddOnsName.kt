/*
 * Holds the display name string used for the Upgrade and Protect add-on.
 */
package com.symetia.android.myt.services.model

object AddOnsName {
    const val UPGRADE_AND_PROTECT = "Upgrade and Protect"
}
