/*
 * Loads offers by passing the query map to CustomerHoldingsUseCase, which is also handed to the
 * base class.
 */
package app.caldador

import com.symetia.android.myt.services.model.CaldaDorOffersResponse
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.CustomerHoldingsUseCase

class CaldaDorOffersViewModel(
    var caldaDorOffersUseCase: CustomerHoldingsUseCase
): BaseUseCaseViewModel<HashMap<String, String?>, CaldaDorOffersResponse>(caldaDorOffersUseCase) {

    /**
     * Cancels the use case before the base class cleanup runs.
     */
    override fun onCleared() {
        caldaDorOffersUseCase.cancel()
        super.onCleared()
    }

    override fun fetchData(query: HashMap<String, String?>, forceLoad: Boolean) {
        if (useCase == null)
            postResource(Resource.Loading())
        caldaDorOffersUseCase(query as HashMap<String, String>, forceLoad)
    }
}
