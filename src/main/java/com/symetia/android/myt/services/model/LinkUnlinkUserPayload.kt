/*
 * Holds a single push notification token as a plain data payload.
 */
package com.symetia.android.myt.services.model

data class LinkUnlinkUserPayload(val pushNotificationToken: String)
