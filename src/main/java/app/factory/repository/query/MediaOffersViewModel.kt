/*
 * Loads media offers. fetchData accepts only Unit as the query and asks the refresh handler, which
 * is also given to the base class, to load, with an optional forced reload.
 */
package app.factory.repository.query

import com.symetia.android.myt.services.model.MediaOffers
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.RefreshHandler

class MediaOffersViewModel(private val mediaOffersUseCase: RefreshHandler) :
    BaseUseCaseViewModel<Any, MediaOffers>(mediaOffersUseCase) {

    override fun fetchData(query: Any, forceReload: Boolean) {
        // Any non-Unit query throws ClassCastException.
        query as Unit
        if (useCase == null)
            postResource(Resource.Loading())
        mediaOffersUseCase.invoke(query, forceReload)
    }
}
