/*
 * Runs the activation use case for a ZalviLiaRequest and returns its result through
 * DataHandlerFunction, which calls publishResponse on this ViewModel.
 */
package app.zalvilia

import com.symetia.android.myt.services.model.ZalviLiaResponse
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.support.inner.ZalviLiaUseCase
import com.symetia.android.myt.services.model.ZalviLiaRequest

class ActivateSimViewModel(private val activateSimUseCase: ZalviLiaUseCase) :
    BaseUseCaseViewModel<ZalviLiaRequest, ZalviLiaResponse>() {

    override fun fetchData(query: ZalviLiaRequest, isForce: Boolean) {
        // Loading is posted only while the base class's useCase is null.
        if (useCase == null) {
            postResource(Resource.Loading())
        }
        activateSimUseCase.invoke(query, isForce, DataHandlerFunction(this))
    }
}
