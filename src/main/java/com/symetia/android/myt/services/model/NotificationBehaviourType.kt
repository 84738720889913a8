/*
 * Notification behaviour kinds, with DISPLAY_SSO_URL as the only value.
 */
package com.symetia.android.myt.services.model

enum class NotificationBehaviourType {
    DISPLAY_SSO_URL
}
