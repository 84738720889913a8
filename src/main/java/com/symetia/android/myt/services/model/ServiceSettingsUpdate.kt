package com.symetia.android.myt.services.model

/**
 * Links a settings change request to its target service id, with optional type and account.
 */
data class ServiceSettingsUpdate(
    val serviceId: String,
    val serviceType: String? = null,
    val accountUuid: String? = null,
    val serviceSettingsUpdateRequest: ServiceSettingsUpdateRequest
)
