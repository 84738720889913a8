/*
 * Pairs a notification's uuid with its delivery status as one payload.
 */
package com.symetia.android.myt.services.model

data class NotificationDeliveryStatusPayload(
    val uuid: String,
    val notificationStatus: NotificationDeliveryStatus
)
