/*
 * Outcomes of processing a notification: success, no matching user, or general failure.
 */
package com.symetia.android.myt.services.model

enum class  NotificationDeliveryStatus {
   PROCESSED_SUCCESS,
   PROCESSED_FAILED_NO_USER,
   PROCESSED_FAILED
}
