/*
 * Asks the customer API to encrypt a map of parameters and returns callApi's Either unchanged.
 */
package app.inject.factories.profile

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.cms.api.CustomerRepository
import com.symetia.android.myt.services.model.EncryptionDataRequest
import app.usecase.base.UseCase

class EncryptParamsUseCase(
    private val customerRepository: CustomerRepository
) : UseCase<Any?, EncryptionDataRequest>() {

    /**
     * Only channelType, paramsMap and source are taken from the request, in that order.
     */
    override suspend fun execute(params: EncryptionDataRequest, forceRefresh: Boolean): Either<Failure, Any?> =
        customerRepository.customerNetworkDataSource.callApi(
            customerRepository.customerNetworkDataSource.customerApi.encryptParams(params.channelType, params.paramsMap, params.source)
        )

}
