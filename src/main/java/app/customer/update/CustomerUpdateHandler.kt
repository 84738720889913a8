/*
 * Fetches a customer profile for the request's user name and source through the repository.
 */
package app.customer.update

import com.symetia.android.myt.services.model.CustomerProfile
import app.cms.api.CustomerRepository
import app.usecase.base.ResilienceUseCase

class CustomerUpdateHandler(
    private val customerRepo: CustomerRepository
) : ResilienceUseCase<CustomerProfile, CustomerProfileRequest>() {

    override suspend fun execute(params: CustomerProfileRequest, forceRefresh: Boolean) {
        // The repository callback may deliver several results, and each is passed to updateData
        // unchanged.
        customerRepo.getCustomerProfile(params.userName, params.source, forceRefresh) { updateData(it) }
    }

}
