package app.caldador

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.CustomerHoldingsUseCase

class CaldaDorOffersViewModel(
    var caldaDorOffersUseCase: CustomerHoldingsUseCase
): BaseUseCaseViewModel<HashMap<String, Any>>(caldaDorOffersUseCase) {

    /**
     * The use case is cancelled before the base class clears.
     */
    override fun onCleared() {
        caldaDorOffersUseCase.cancel()
        super.onCleared()
    }

    /**
     * Loading is posted only while lastSuccess is null, so refreshes after a success emit no
     * Loading.
     */
    override fun fetchData(query: HashMap<String, Any>, forceLoad: Boolean) {
        if (lastSuccess == null)
            postResource(Resource.Loading())
        caldaDorOffersUseCase(query, forceLoad)
    }
}
