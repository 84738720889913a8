/*
 * Runs a customer holdings lookup for a search term: the input is wrapped in
 * MsisdnCustomerHoldingsRequest and passed to the use case together with forceRefresh.
 */
package app.msisdn.accounts

import com.symetia.android.myt.services.model.CustomerHoldings
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.MsisdnCustomerHoldingsRequest
import app.customer.update.MsisdnCustomerHoldingsUseCase

class CustomerHoldingsSearch(
    val msisdnCustomerHoldingsUseCase: MsisdnCustomerHoldingsUseCase,
) : BaseUseCaseViewModel<Any?, CustomerHoldings?>(msisdnCustomerHoldingsUseCase) {

    override fun fetchData(input: Any?, forceRefresh: Boolean) {
        // Any input other than a non-null String makes this cast throw.
        val searchTerm = input as String
        // Loading is posted only when the base class holds no useCase.
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        msisdnCustomerHoldingsUseCase(MsisdnCustomerHoldingsRequest(searchTerm), forceRefresh)
    }
}
