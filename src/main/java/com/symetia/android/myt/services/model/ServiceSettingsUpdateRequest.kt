package com.symetia.android.myt.services.model

/**
 * Lists the setting operations to apply, with a source string sent alongside.
 */
data class ServiceSettingsUpdateRequest(
    val features: List<ServiceSettingOperation>,
    val source: String
)
