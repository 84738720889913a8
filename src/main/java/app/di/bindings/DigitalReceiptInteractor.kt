package app.di.bindings

import app.billing.BillingRepository
import app.usecase.base.ResilienceUseCase

class DigitalReceiptInteractor(private val billingRepo: BillingRepository): ResilienceUseCase() {
    override suspend fun execute2(params: Any, isFromNetwork: Boolean) {
        val requestMap = params as HashMap<String, String>
        // Results reach callers through updateData; the map is passed on unchecked.
        billingRepo.getDigitalReceipt(requestMap, isFromNetwork, {updateData(it)})
    }
}
