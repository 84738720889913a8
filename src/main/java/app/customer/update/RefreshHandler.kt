package app.customer.update

import app.cms.api.CustomerRepository
import app.usecase.base.ResilienceUseCase

class RefreshHandler(private val customerRepo: CustomerRepository) : ResilienceUseCase<Unit, Any?>() {
    override suspend fun execute(params: Unit, forceRefresh: Boolean) {
        // Params are unused and only forceRefresh affects the call. Every result is forwarded
        // unchanged.
        customerRepo.getMediaOffers(forceRefresh) { updateData(it) }
    }

}
