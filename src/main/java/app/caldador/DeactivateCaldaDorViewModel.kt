/*
 * Deactivates auto recharge through DeactivateCaldaDorUseCase, which, unlike the offers
 * ViewModel's use case, is not passed to the base class.
 */
package app.caldador

import com.symetia.android.myt.services.model.CaldaDorResponse
import androidx.collection.ArrayMap
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.DeactivateCaldaDorUseCase

class DeactivateCaldaDorViewModel(var deactivateCaldaDor: DeactivateCaldaDorUseCase):
    BaseUseCaseViewModel<ArrayMap<String, String>, CaldaDorResponse>() {

    override fun onCleared() {
        deactivateCaldaDor.cancel()
        super.onCleared()
    }

    override fun fetchData(query: ArrayMap<String, String>, forceLoad: Boolean) {
        if (useCase == null)
            postResource(Resource.Loading())
        // publishResponse is passed as the callback that receives the use case result.
        deactivateCaldaDor.invoke(query, forceLoad, ::publishResponse)
    }
}
