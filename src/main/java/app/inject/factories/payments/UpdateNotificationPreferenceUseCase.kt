/*
 * Updates one service's notification preference in a single network call and returns the Either
 * from callApi directly.
 */
package app.inject.factories.payments

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.cms.api.CustomerRepository
import app.usecase.base.UseCase

class UpdateNotificationPreferenceUseCase(
    private val customerRepository: CustomerRepository
) : UseCase<Any?, UpdateNotificationPreferenceRequest>() {

    /**
     * serviceId and source are separate arguments while channel and account id are repacked into
     * the body object, so both request classes must keep matching fields.
     */
    override suspend fun execute(params: UpdateNotificationPreferenceRequest, forceRefresh: Boolean): Either<Failure, Any?> =
        customerRepository.customerNetworkDataSource.callApi(
            customerRepository.customerNetworkDataSource.customerApi.updateIRNotificationPreferences(
                params.serviceId,
                UpdateNotificationPreferenceBodyRequest(params.notificationChannel, params.customerAccountId),
                params.source
            )
        )

}
