/*
 * Holds two lowercase brand name strings as compile-time constants.
 */
package com.symetia.android.myt.services.model

object DeviceBrand {
    const val GOOGLE = "google"
    const val SAMSUNG = "samsung"
}
