/*
 * Requests version 2 offers through the customer repository, handing it updateData as the
 * callback.
 */
package app.customer.update

import com.symetia.android.myt.services.model.OffersV2Response
import app.usecase.base.ResilienceUseCase
import app.cms.api.CustomerRepository
import com.symetia.android.myt.services.model.OffersV2Request

class OffersV2UseCase constructor(val customerRepository: CustomerRepository): ResilienceUseCase<OffersV2Response, OffersV2Request>() {

    /**
     * The block body drops the repository's return value, so execute returns Unit.
     */
    override suspend fun execute(params: OffersV2Request, forceRefresh: Boolean) {
        customerRepository.getOffersV2(params, forceRefresh = forceRefresh,
    ::updateData)
    }
}
