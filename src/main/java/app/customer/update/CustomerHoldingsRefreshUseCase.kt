/*
 * Fetches the payment agreement through the customer repository. The query map and refresh flag
 * pass through unchanged, and each result is published through the inherited updateData callback.
 */
package app.customer.update

import com.symetia.android.myt.services.model.PaymentAgreementResponse
import app.cms.api.CustomerRepository
import app.usecase.base.ResilienceUseCase

class CustomerHoldingsRefreshUseCase(private val customerRepo: CustomerRepository) :
    ResilienceUseCase<PaymentAgreementResponse, HashMap<String, String>>() {

    override suspend fun execute(params: HashMap<String, String>, forceRefresh: Boolean) {
        customerRepo.getPaymentAgreement(params, forceRefresh, ::updateData)
    }
}
