/*
 * Holds string codes for setting types as compile-time constants.
 */
package com.symetia.android.myt.services.model

@androidx.annotation.Keep
object SettingType {
    const val CLI = "CLI"

    const val MESSAGE_BANK = "MSG_BANK"

    const val MESSAGE_BANK_TZ = "MSG_BANK_TZ"
}
