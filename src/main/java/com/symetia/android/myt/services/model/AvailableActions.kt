/*
 * Groups string constants for account actions, so callers compare against one shared spelling
 * rather than literals.
 */
package com.symetia.android.myt.services.model

object AvailableActions {
    const val MODIFY_UPGRADE_DOWNGRADE = "MODIFY_UPGRADE_DOWNGRADE"
    const val MODIFY_DIRECTORY_LISTING = "MODIFY_DIRECTORY_LISTING"
    const val ADD_IDD = "ADD_IDD"
    const val UPGRADE_IDD = "UPGRADE_IDD"
    const val DOWNGRADE_IDD = "DOWNGRADE_IDD"
    const val DISCONNECT_IDD = "DISCONNECT_IDD"
}
