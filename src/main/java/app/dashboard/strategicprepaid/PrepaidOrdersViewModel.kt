/*
 * Loads prepaid orders by handing a PrepaidGetOrdersRequest to the data source, which reports back
 * through publishResponse.
 */
package app.dashboard.strategicprepaid

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import com.symetia.android.myt.services.model.PrepaidGetOrdersRequest
import app.customer.update.PrepaidOrdersDataSource

class PrepaidOrdersViewModel(private val prepaidGetOrdersUseCase: PrepaidOrdersDataSource) :
    BaseUseCaseViewModel<Any, Any?>() {
    override fun fetchData(query: Any, forceReload: Boolean) {
        // Any other query type makes this cast throw ClassCastException.
        query as PrepaidGetOrdersRequest
        if (useCase == null)
            postResource(Resource.Loading())

        prepaidGetOrdersUseCase(query, forceReload, this::publishResponse)
    }
}
