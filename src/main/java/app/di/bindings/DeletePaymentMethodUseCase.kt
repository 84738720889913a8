package app.di.bindings

import app.billing.BillingRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.repository.Failure

class DeletePaymentMethodUseCase(private val billingRepo :BillingRepository):UseCase<Any,Any>(){
    override suspend fun execute(params: Any, fromCache: Boolean): Either<Failure, Any> {
        // params must be a DeletePaymentMethodRequest; any other type throws ClassCastException
        // before any request is built.
        val deleteRequest = params as DeletePaymentMethodRequest
        val remoteDataSource = billingRepo.billingNetworkRepo
        return remoteDataSource.callApi(remoteDataSource.billingApi.deletePaymentMethod(deleteRequest.tId, deleteRequest.source))
    }
}
