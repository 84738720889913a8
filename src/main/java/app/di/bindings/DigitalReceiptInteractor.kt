package app.di.bindings

import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import app.billing.BillingRepository
import app.usecase.base.ResilienceUseCase

class DigitalReceiptInteractor(private val billingRepo: BillingRepository): ResilienceUseCase<PaymentMethodsDetails, Any>() {
    override suspend fun execute(params: Any, isFromNetwork: Boolean) {
        val requestMap = params as HashMap<String, String>
        // Results reach callers through updateData; the map is passed on unchecked.
        billingRepo.getDigitalReceipt(requestMap, isFromNetwork, {updateData(it)})
    }
}
