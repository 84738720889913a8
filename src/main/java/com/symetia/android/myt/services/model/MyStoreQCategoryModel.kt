/*
 * Mutable id and display name inherited by category and sub-category models.
 */
package com.symetia.android.myt.services.model

open class MyStoreQCategoryModel(
        var id: Int = 0,
        var displayName: String = ""
)
