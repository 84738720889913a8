package app.customer.update

import app.cms.api.CustomerRepository
import app.usecase.base.ResilienceUseCase

class CustomerHoldingsRefreshUseCase(private val customerRepo: CustomerRepository) :
    ResilienceUseCase() {

    override suspend fun execute(params: HashMap<String, String>, forceRefresh: Boolean) {
        // Refresh goes through getPaymentAgreement, and its results go to updateData.
        customerRepo.getPaymentAgreement(params, forceRefresh, ::updateData)
    }
}
