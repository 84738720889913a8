/*
 * Runs the setup auto recharge use case for a SetupCaldaDorRequest. It passes a HandleDataFunction
 * that forwards each Either result to this view model's publishResponse.
 */
package app.caldador

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.SetupCaldaDorUseCase
import com.symetia.android.myt.services.model.SetupCaldaDorRequest

class SetupCaldaDorQuery(private val setupCaldaDor: SetupCaldaDorUseCase) : BaseUseCaseViewModel<Any?, Any?>() {

    override fun fetchData(source: Any?, isRefresh: Boolean) {
        // source must be a SetupCaldaDorRequest; anything else throws ClassCastException.
        source as SetupCaldaDorRequest
        if (this.useCase == null) {
            // Loading is posted only when the base class's useCase is null; the use case runs in
            // either case.
            postResource(Resource.Loading())
        }
            setupCaldaDor(source, isRefresh, HandleDataFunction(this))
    }
}
