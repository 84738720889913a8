package com.symetia.android.myt.services.model

/**
 * Answer to a service-setting update; alert is shown when the service is suspended.
 */
data class UpdateServiceSettingsResponse(val alert: SuspensionAlert?)
