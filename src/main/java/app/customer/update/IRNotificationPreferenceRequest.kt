/*
 * Holds the inputs for an IR notification preference lookup.
 */
package app.customer.update

data class IRNotificationPreferenceRequest(val serviceId: String,
                                           val customerAccountId: String,
                                           val source: String)
