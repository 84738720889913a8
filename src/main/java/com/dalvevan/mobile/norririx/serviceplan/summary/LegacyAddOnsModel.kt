/*
 * Builds the display texts for a legacy data pack add-on from its status string and premium flag.
 * The strings are resolved from resources once, at construction, and are not recomputed
 * afterwards.
 */
package com.dalvevan.mobile.norririx.serviceplan.summary

import android.content.Context
import com.dalvevan.mobile.norririx.R

class LegacyAddOnsModel(
        private val context: Context,
        val addOnType: Type,
        val addOnStatus: String,
        private val isPremiumService: Boolean
) {
    var isEnabled = true
    var title: String = context.getString(R.string.add_on_title_data_pack)
    /**
     * Only the exact, case-sensitive string "ACTIVE" counts as enabled.
     */
    var statusText: String = if (addOnStatus == "ACTIVE")
        context.getString(R.string.add_on_data_pack_enabled)
    else
        context.getString(R.string.add_on_data_pack_disabled)

    /**
     * Premium services always get Manage; for example, an inactive non-premium add-on gets
     * Activate.
     */
    var actionText: String = if (isPremiumService || addOnStatus == "ACTIVE")
        context.getString(R.string.manage)
    else
        context.getString(R.string.activate)

    var subtitle: String = "Data packs"

    enum class Type {
        DATA_PACK
    }
}
