/*
 * Reads a service's settings by unpacking each request field into the repository call, followed by
 * the refresh flag and the updateData callback.
 */
package app.customer.update

import com.symetia.android.myt.services.model.ServiceSettingsResponse
import app.usecase.base.ResilienceUseCase
import app.cms.api.CustomerRepository

class ServiceSettingsRequestUseCase constructor(private val customerRepository: CustomerRepository) :
    ResilienceUseCase<ServiceSettingsResponse, ServiceSettingsRequest>() {
    /**
     * A null serviceType or accountUuid is passed to the repository as null.
     */
    override suspend fun execute(params: ServiceSettingsRequest, forceRefresh: Boolean) =
        customerRepository.getServiceSettings(params.serviceId,
            params.serviceType,
            params.accountUuid,
            params.source,
            forceRefresh,
            ::updateData)
}
