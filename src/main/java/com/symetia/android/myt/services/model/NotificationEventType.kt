/*
 * Lists notification event kinds; UPDATE_SERVICES is its only value.
 */
package com.symetia.android.myt.services.model

enum class NotificationEventType {
    UPDATE_SERVICES;

}
