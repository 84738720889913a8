package app.customer.update

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.usecase.base.UseCase
import app.cms.api.CustomerRepository
import com.symetia.android.myt.services.model.SetupCaldaDorRequest

class SetupCaldaDorUseCase(private val customerRepository: CustomerRepository): UseCase<Any?, SetupCaldaDorRequest>() {
    /**
     * Calls the remote API directly instead of a repository method, and ignores forceRefresh,
     * labelling the request "SetupCaldaDor".
     */
    override suspend fun execute(params: SetupCaldaDorRequest, forceRefresh: Boolean): Either<Failure, Any?> =
        customerRepository.customerNetworkDataSource.let { dataSource ->
            dataSource.callApi(dataSource.customerApi.setupCaldaDor(
                params, "SetupCaldaDor"
            ))
        }
}
