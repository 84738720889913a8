/*
 * String constants for the STANDARD and LOW network protection levels.
 */
package com.symetia.android.myt.services.model

object NetworkProtectionLevel {
    const val STANDARD = "STANDARD"
    const val LOW = "LOW"
}
