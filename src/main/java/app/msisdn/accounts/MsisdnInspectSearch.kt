package app.msisdn.accounts

import com.symetia.android.myt.services.model.MsisdnInspectResponse
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.CustomerProfileUseCase

class MsisdnInspectSearch(
    val msisdnInspectUseCase: CustomerProfileUseCase,
) : BaseUseCaseViewModel<Any?, MsisdnInspectResponse?>(msisdnInspectUseCase) {
    
    override fun fetchData(input: Any?, forceRefresh: Boolean) {
        val searchTerm = input as String
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        // The search term is sent as the account id, and forceRefresh is passed through
        // from the argument.
        msisdnInspectUseCase(searchTerm, forceRefresh)
    }
}
