/*
 * Loads a customer profile: fetchData turns the untyped query into a CustomerProfileRequest and
 * passes it, with the refresh flag, to the CustomerUpdateHandler kept in customerProfileUseCase.
 */
package app.account.ui

import com.symetia.android.myt.services.model.CustomerProfile
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource.Loading
import app.customer.update.CustomerProfileRequest
import app.customer.update.CustomerUpdateHandler

internal class CustomerProfileLoader(customerProfileUseCase: CustomerUpdateHandler) :
    BaseUseCaseViewModel<Any, CustomerProfile>(customerProfileUseCase) {

    val customerProfileUseCase: CustomerUpdateHandler = customerProfileUseCase

    override fun fetchData(query: Any, forceRefresh: Boolean) {
        // A query of any other type fails here with a ClassCastException.
        query as CustomerProfileRequest
        if (useCase == null) postResource(Loading())
        customerProfileUseCase(query, forceRefresh)
    }

}
