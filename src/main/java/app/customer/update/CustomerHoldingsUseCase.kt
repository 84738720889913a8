package app.customer.update

import app.cms.api.CustomerRepository
import app.usecase.base.ResilienceUseCase

/**
 * Holdings are loaded through getCaldaDorOffers, and results reach observers through
 * updateData.
 */
class CustomerHoldingsUseCase(private val customerRepo: CustomerRepository) : ResilienceUseCase() {

    override suspend fun execute(params: HashMap<String, String>, forceRefresh: Boolean) {
        customerRepo.getCaldaDorOffers(params, forceRefresh, ::updateData)
    }
}
