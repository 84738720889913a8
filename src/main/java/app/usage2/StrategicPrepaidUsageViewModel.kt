package app.usage2

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.base.UseCaseViewModel
import app.cms.events.Resource
import app.inject.factories.payments.StrategicPrepaidUsageUseCase
import app.inject.factories.payments.UsageRepositoryHolder
import app.usecase.base.ResilienceUseCase
import com.symetia.android.myt.services.model.Service
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.services.model.StrategicPrepaidUsageRequest

/**
 * Loads strategic prepaid usage for each service, keyed by service id. loadServiceUsage registers
 * the id, builds a request and starts a fetch, unless that id's live data already holds Loading.
 * clearCache deletes the stored usage within the view model's scope.
 */
class StrategicPrepaidUsageViewModel(var usageUseCaseFactory: UsageRepositoryHolder) :
    UseCaseViewModel<StrategicPrepaidUsageRequest, StrategicPrepaidDataUsage>() {

    var currentRequestId = -1

    override fun createUseCase(): ResilienceUseCase<StrategicPrepaidDataUsage, StrategicPrepaidUsageRequest> =
        StrategicPrepaidUsageUseCase(usageUseCaseFactory.usageRepository)

    /**
     * Because of the safe call, this does nothing when no use case is found under the key.
     */
    fun fetchUsage(key: String, params: StrategicPrepaidUsageRequest, forceFetch: Boolean) {
        getUseCase(key)?.invoke(params, forceFetch)
    }

    fun loadServiceUsage(service: Service, forceFetch: Boolean, source: String) {
        // The id is registered before fetchUsage looks up the use case under that same id.
        register(service.serviceId)
        val serviceId = service.serviceId
        val request = StrategicPrepaidUsageRequest(
            service.serviceId,
            service.plan?.planType ?: "",
            service.isMsisdnService,
            source
        )
        // While this service is still loading, post loading again instead of starting another fetch
        if (liveDataByKey.containsKey(serviceId) && liveDataByKey[serviceId]!!.value is Resource.Loading<*>) {
            // Posting Loading again gives observers a fresh value without starting a second
            // request for the same service.
            liveDataByKey[serviceId]?.value = Resource.Loading()
            return
        }
        fetchUsage(
            serviceId,
            request,
            forceFetch
        )
    }

    /**
     * Drops the cached usage balance of the service, so the next load goes to the network.
     */
    fun clearCache(service: Service, source: String) {
        // The coroutine runs in viewModelScope, so it is cancelled together with the view model.
        // The switch to IO happens inside clearUsageBalanceCache.
        viewModelScope.launch {
            clearUsageBalanceCache(this@StrategicPrepaidUsageViewModel, service, service.isMsisdnService, source)
        }
    }
}
