/*
 * Requests service settings through ServiceSettingsRequestUseCase, which is also handed to the
 * base class constructor. fetchData casts the query, may post Loading and calls the use case
 * without a callback. onCleared cancels the use case.
 */
package app.factory.repository.cache

import com.symetia.android.myt.services.model.ServiceSettingsResponse
import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.customer.update.ServiceSettingsRequest
import app.customer.update.ServiceSettingsRequestUseCase

class ServiceSettingsViewModel(private val serviceSettingsUseCase: ServiceSettingsRequestUseCase) :
    BaseUseCaseViewModel<Any, ServiceSettingsResponse>(serviceSettingsUseCase) {

    override fun onCleared() {
        serviceSettingsUseCase.cancel()
        super.onCleared()
    }

    override fun fetchData(query: Any, forcedRefresh: Boolean) {
        val serviceSettings: ServiceSettingsRequest =
            query as ServiceSettingsRequest
        if (useCase == null)
            postResource(Resource.Loading())
        serviceSettingsUseCase(serviceSettings,forcedRefresh)
    }
}
