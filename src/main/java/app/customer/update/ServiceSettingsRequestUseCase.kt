package app.customer.update

import app.usecase.base.ResilienceUseCase
import app.cms.api.CustomerRepository

class ServiceSettingsRequestUseCase constructor(private val customerRepository: CustomerRepository) :
    ResilienceUseCase<ServiceSettingsRequest, Unit>() {
    /**
     * Results reach observers through updateData, not through the return value; forceRefresh is
     * passed straight to the repository.
     */
    override suspend fun execute(params: ServiceSettingsRequest, forceRefresh: Boolean) =
        customerRepository.getServiceSettings(params.serviceId,
            params.serviceType,
            params.accountUuid,
            params.source,
            forceRefresh,
            ::updateData)
}
