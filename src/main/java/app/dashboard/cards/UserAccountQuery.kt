/*
 * Loads customer holdings as a view model: fetchData wraps the incoming source string in a
 * holdings-and-profile request and invokes the sync handler with forceFresh, and onCleared cancels
 * that handler before the base class clears.
 */
package app.dashboard.cards

import com.symetia.android.myt.services.model.CustomerHoldings
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.CustomerHoldingsAndUserProfileRequest
import app.customer.update.UserAccountSyncHandler

class UserAccountQuery(private val userAccountUseCase: UserAccountSyncHandler) : BaseUseCaseViewModel<Any?, CustomerHoldings?>(userAccountUseCase) {

    @Suppress("UNCHECKED_CAST")
    override fun fetchData(input: Any?, forceFresh: Boolean) {
        // The input must be a non-null String; null or any other type fails this cast.
        val source = input as String
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        // The second constructor argument keeps its default value.
        userAccountUseCase.invoke(CustomerHoldingsAndUserProfileRequest(false, source = source), forceFresh)
    }

    override fun onCleared() {
        userAccountUseCase.cancel()
        super.onCleared()
    }
}
