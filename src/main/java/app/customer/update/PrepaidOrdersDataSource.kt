/*
 * Fetches prepaid orders through one of two network APIs and returns the call's result as an
 * Either. The request's MSISDN flag chooses the API. On the MSISDN path a connectivity check runs
 * first, so no API call is made when the device has neither Wi-Fi nor mobile data.
 */
package app.customer.update

import app.cms.api.CustomerRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.model.PrepaidGetOrdersRequest
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.NetworkUtil

class PrepaidOrdersDataSource constructor(private val customerRepo: CustomerRepository)  : UseCase<Any?, PrepaidGetOrdersRequest>() {

    override suspend fun execute(request: PrepaidGetOrdersRequest, forceRefresh: Boolean): Either<Failure, Any?> =
        if (request.isMsisdnService) {
            // The check uses the context held by the repository's network data source. The MSISDN
            // API receives only the source, while the other path also sends serviceId.
            when (NetworkUtil.isConnectedToWifiOrMobile(customerRepo.customerNetworkDataSource.context)) {
                true -> customerRepo.customerNetworkDataSource.callApi(customerRepo.customerNetworkDataSource.msisdnApi.getPrepaidOrders(request.source))
                false -> Either.Error(Failure.NetworkConnection(), false)
            }
        } else {
            // The non-MSISDN path has no connectivity check and leaves offline handling to
            // callApi.
            customerRepo.customerNetworkDataSource.callApi(customerRepo.customerNetworkDataSource.customerApi.prepaidGetOrders(request.serviceId, request.source))
        }

}
