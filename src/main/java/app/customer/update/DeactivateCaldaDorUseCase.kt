/*
 * Deactivates a CaldaDor service with one direct API call on the customer network data source
 * rather than through a repository method, and returns the Either from callApi to the caller.
 */
package app.customer.update

import androidx.collection.ArrayMap
import app.cms.api.CustomerRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.model.CaldaDorResponse
import com.symetia.android.myt.services.model.DeactivateCaldaDorRequest
import com.symetia.android.myt.services.repository.Failure

class DeactivateCaldaDorUseCase(private val customerRepo: CustomerRepository) :
    UseCase<CaldaDorResponse, ArrayMap<String, String>>() {

    override suspend fun execute(
        queryMap: ArrayMap<String, String>,
        forceRefresh: Boolean
    ): Either<Failure, CaldaDorResponse> {
        with(customerRepo.customerNetworkDataSource) {
            // A missing "serviceId" or "source-context" key becomes an empty string here instead
            // of failing before the request is sent.
            return callApi(
                customerApi.deactivateCaldaDor(
                    DeactivateCaldaDorRequest(queryMap["serviceId"].orEmpty()),
                    queryMap["source-context"].orEmpty()
                )
            )
        }
    }
}
