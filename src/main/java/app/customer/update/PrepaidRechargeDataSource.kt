package app.customer.update

import app.cms.api.CustomerRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.model.RechargeRequest
import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.util.NetworkUtil

class PrepaidRechargeDataSource constructor(private val customerRepo: CustomerRepository)  : UseCase<Any?, RechargeRequest>() {

    override suspend fun execute(request: RechargeRequest, forceRefresh: Boolean): Either<Failure, Any?> =
        if (request.isMsisdn) {
            // Only the MSISDN path checks connectivity first. When offline it returns a
            // NetworkConnection error marked not retryable, and no recharge call is made.
            when (NetworkUtil.isNetworkAvailable(customerRepo.remoteDataSource.context)) {
                true -> customerRepo.remoteDataSource.executeCall(customerRepo.remoteDataSource.msisdnApi.prepaidRecharge(request.prepaidRechargeRequest, request.source))
                false -> Either.Error(Failure.NetworkConnection(), false)
            }
        } else {
            // The non-MSISDN path has no connectivity check and leaves offline handling to
            // executeCall.
            customerRepo.remoteDataSource.executeCall(customerRepo.remoteDataSource.customerApi.prepaidRecharge(request.prepaidRechargeRequest, request.source))
        }

}
