/*
 * Defines the two alert levels, each paired with an identical string value.
 */
package com.symetia.android.myt.services.model

enum class SuspensionAlertLevel(val value: String) {
    INFO("INFO"),
    WARN("WARN")
}
