/*
 * Holds string sub-category ids for data pack and international roaming add-ons.
 */
package com.symetia.android.myt.services.model

object AddOnSubCategoryId {

    const val DATA_PACK = "dataNat"
    const val INTERNATIONAL_ROAMING = "roamingIntl"

}
