package app.di.bindings

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.billing.BillingRepository
import app.usecase.base.UseCase
import com.symetia.android.myt.services.model.bills.UpdatePaymentMethodRequest

class UpdatePaymentMethodUseCase(private val billingRepo: BillingRepository ) : UseCase<Any?, Any>() {
    override suspend fun execute(params: Any, fromCache: Boolean): Either<Failure, Any?> {
        // Shadows params with the cast value; a non-UpdatePaymentMethodRequest argument throws
        // ClassCastException here.
        val params = params as UpdatePaymentMethodRequest
        val remoteDataSource = billingRepo.remoteDataSource
        return remoteDataSource.execute(remoteDataSource.service.updatePaymentMethodV2(params))
    }
}
