/*
 * Request body holding a push token with device, OS and app details; app and platform types have
 * defaults.
 */
package com.symetia.android.myt.services.model

data class RegisterTokenPayload(
    val appType: String = "MySymetia",
    val pushNotificationPlatformType: String = "FCM",
    val pushNotificationToken: String,
    val appInstanceDetails: String,
    val deviceDetails: String,
    val operatingSystemDetails: String
)
