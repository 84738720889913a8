/*
 * Looks up user names for a username: the input is cast to String and passed with forceRefresh to
 * the use case, and Loading is posted only when the base class holds no useCase.
 */
package app.msisdn.accounts

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.inject.factories.cart.MsisdnUserNamesUseCase

class UserNamesSearch(
    val msisdnUserNamesUseCase: MsisdnUserNamesUseCase,
) : BaseUseCaseViewModel<Any?, Any?>(msisdnUserNamesUseCase) {

    override fun fetchData(input: Any?, forceRefresh: Boolean) {
        val username = input as String
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        msisdnUserNamesUseCase(username, forceRefresh)
    }
}
