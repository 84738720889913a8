/*
 * Fetches the payment agreement by passing a string map and the refresh flag to the injected use
 * case.
 */
package app.caldador

import com.symetia.android.myt.services.model.PaymentAgreementResponse
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.CustomerHoldingsRefreshUseCase

/**
 * View model that requests the payment agreement for a query map.
 */
class PaymentAgreementQuery(private var paymentAgreement: CustomerHoldingsRefreshUseCase) :
        BaseUseCaseViewModel<Any?, PaymentAgreementResponse>(paymentAgreement) {

    @Suppress("UNCHECKED_CAST")
    override fun fetchData(source: Any?, isRefresh: Boolean) {
        // source must be a HashMap, or ClassCastException is thrown.
        source as HashMap<String, String>
        if (this.useCase == null) {
            // Loading is posted only while the base class's useCase is null.
            postResource(Resource.Loading())
        }

            paymentAgreement(source, isRefresh)
    }
}
