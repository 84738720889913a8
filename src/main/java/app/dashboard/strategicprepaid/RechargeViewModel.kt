/*
 * Sends prepaid recharge requests to its data source and publishes the responses through
 * publishResponse. requestRecharge builds a RechargeRequest from a Service and passes it to the
 * inherited requestData.
 */
package app.dashboard.strategicprepaid

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import com.symetia.android.myt.services.model.PrepaidRechargeRequest
import com.symetia.android.myt.services.model.RechargeRequest
import com.symetia.android.myt.services.model.Service
import app.customer.update.PrepaidRechargeDataSource

class RechargeViewModel(private val prepaidRechargeUseCase: PrepaidRechargeDataSource) : BaseUseCaseViewModel<Any, Any?>() {
    override fun fetchData(query: Any, forceReload: Boolean) {
        // Any other query type throws ClassCastException here.
        query as RechargeRequest
        if (useCase == null)
            postResource(Resource.Loading())

        prepaidRechargeUseCase(query, forceReload, this::publishResponse)
    }

    override fun onCleared() {
        // Cancels the data source's pending work before the base class cleans up.
        prepaidRechargeUseCase.cancel()
        super.onCleared()
    }

    fun requestRecharge(
        service: Service,
        source: String,
        category: String = "RECHARGE"
    ) {
        val identifier: String?
        if (category == "RECHARGE" && service.isActive()) {
            identifier = "myapp://app.example/mobile-app?param=${service.serviceId}"
        } else {
            identifier = null
        }
        val request = RechargeRequest(
            service.isMsisdnService, source, PrepaidRechargeRequest(
                service.serviceId, category, manageCaldaDorURL = identifier
            )
        )

        requestData(request)
    }
}
