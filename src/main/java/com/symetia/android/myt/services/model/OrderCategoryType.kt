/*
 * String constants naming the Fixed and Prepaid order categories.
 */
package com.symetia.android.myt.services.model

object OrderCategoryType {
    const val FIXED = "Fixed"
    const val PREPAID = "Prepaid"
}
