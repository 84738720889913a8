/*
 * Body sent when updating a notification preference: channel and customer account.
 */
package app.inject.factories.payments

data class UpdateNotificationPreferenceBodyRequest(val notificationChannel: String, val customerAccountId: String)
