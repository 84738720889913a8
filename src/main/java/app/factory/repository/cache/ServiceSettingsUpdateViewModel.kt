/*
 * Runs a service-settings update through ServiceSettingsUpdateUseCase. fetchData casts the query,
 * may post Loading, then invokes the use case with publishResponse as the result callback.
 * onCleared cancels the use case before the base cleanup.
 */
package app.factory.repository.cache

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.ServiceSettingsUpdateUseCase
import app.inject.factories.orders.CustomerFlagUseCase
import com.symetia.android.myt.services.model.ServiceSettingsUpdate

class ServiceSettingsUpdateViewModel(
    private val updateServiceSettingsUseCase: ServiceSettingsUpdateUseCase,
    val updateForceRefreshStatusUseCase: CustomerFlagUseCase
) : BaseUseCaseViewModel<Any, Any?>() {

    override fun onCleared() {
        updateServiceSettingsUseCase.cancel()
        super.onCleared()
    }

    override fun fetchData(query: Any, forcedRefresh: Boolean) {
        val serviceSettingsUpdate: ServiceSettingsUpdate =
            query as ServiceSettingsUpdate
        if (useCase == null)
            postResource(Resource.Loading())
        updateServiceSettingsUseCase(serviceSettingsUpdate, forcedRefresh, ::publishResponse)
    }
}
