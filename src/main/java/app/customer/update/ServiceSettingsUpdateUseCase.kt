/*
 * Sends a settings update for one service through the customer repository and returns the
 * repository's Either; forceRefresh is not used.
 */
package app.customer.update

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.usecase.base.UseCase
import app.cms.api.CustomerRepository
import com.symetia.android.myt.services.model.ServiceSettingsUpdate

class ServiceSettingsUpdateUseCase constructor(private val customerRepository: CustomerRepository) :
    UseCase<Any?, ServiceSettingsUpdate>() {
    override suspend fun execute(params: ServiceSettingsUpdate, forceRefresh: Boolean): Either<Failure, Any?> = params.run {
        // Copying serviceType into a local lets the null check below smart-cast it to a non-null
        // String.
        val type = serviceType
        if (type != null) {
            customerRepository.updateServiceSettings(serviceId, type, accountUuid,
                serviceSettingsUpdateRequest)
        } else {
                // Without a type, the same repository method is called with null in its place.
                customerRepository.updateServiceSettings(serviceId, null, accountUuid = accountUuid,
                    serviceSettingsUpdateRequest = serviceSettingsUpdateRequest)
        }
    }
}
