/*
 * Identifies the service whose settings are read; the type and account UUID may be left out.
 */
package app.customer.update

data class ServiceSettingsRequest(val serviceId: String,
                                  val serviceType: String? = null,
                                  val accountUuid: String? = null,
                                  val source: String)
