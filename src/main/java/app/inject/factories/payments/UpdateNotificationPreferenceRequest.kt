/*
 * Caller input for the preference update, split into path, body and source.
 */
package app.inject.factories.payments

data class UpdateNotificationPreferenceRequest(
    val notificationChannel: String,
    val customerAccountId: String,
    val serviceId: String,
    val source: String
)
