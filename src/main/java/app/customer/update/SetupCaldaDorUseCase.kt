package app.customer.update

import app.usecase.base.UseCase
import app.cms.api.CustomerRepository
import com.symetia.android.myt.services.model.SetupCaldaDorRequest

class SetupCaldaDorUseCase(private val customerRepository: CustomerRepository): UseCase<SetupCaldaDorRequest, Any?>() {
    /**
     * Calls the remote API directly instead of a repository method, and ignores forceRefresh,
     * labelling the request "SetupCaldaDor".
     */
    override suspend fun execute(params: SetupCaldaDorRequest, forceRefresh: Boolean): Any =
        customerRepository.customerRemoteDataSource.let { dataSource ->
            dataSource.callApi(dataSource.customerApi.setupCaldaDor(
                params, "SetupCaldaDor"
            ))
        }
}
