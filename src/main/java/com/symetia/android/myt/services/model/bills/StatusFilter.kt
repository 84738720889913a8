/*
 * Holds the single status filter constant, the string FINAL.
 */
package com.symetia.android.myt.services.model.bills

object StatusFilter {
    const val FINAL = "FINAL"
}
