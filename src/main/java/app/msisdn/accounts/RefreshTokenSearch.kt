/*
 * Requests a token refresh. The input must be Unit, and publishResponse is passed as the callback,
 * so results return through the base view model, which gets no use case here.
 */
package app.msisdn.accounts

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.inject.factories.cart.MsisdnTokenUseCase

class RefreshTokenSearch (
    var refreshTokenUseCase: MsisdnTokenUseCase,
) : BaseUseCaseViewModel<Any?, Any?>() {
    override fun fetchData(input: Any?, forceRefresh: Boolean) {
        val query = input as Unit
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        refreshTokenUseCase(query, forceRefresh, ::publishResponse)
    }
}
