package app.di.bindings

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.billing.BillingRepository
import app.usecase.base.UseCase

class DeletePaymentMethodUseCase(private val billingRepo :BillingRepository):UseCase<Any?, Any>(){
    override suspend fun execute(params: Any, fromCache: Boolean): Either<Failure, Any?> {
        // params must be a DeletePaymentMethodRequest; any other type throws ClassCastException
        // before any request is built.
        val deleteRequest = params as DeletePaymentMethodRequest
        val remoteDataSource = billingRepo.remoteDataSource
        return remoteDataSource.execute(remoteDataSource.service.deletePaymentMethod(deleteRequest.tId, deleteRequest.source))
    }
}
