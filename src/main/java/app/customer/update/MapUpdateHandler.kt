package app.customer.update

import app.cms.api.CustomerRepository
import app.usecase.base.ResilienceUseCase

class MapUpdateHandler(private val customerRepo: CustomerRepository): ResilienceUseCase<HashMap<Any, Any>, Any?>() {
    override suspend fun execute(params: HashMap<Any, Any>, forceRefresh: Boolean) {
        // The params map goes to getRechargeHistory as it is, and each result is forwarded
        // unchanged.
        customerRepo.getRechargeHistory(params, forceRefresh) { updateData(it) }
    }
}
