package app.di.bindings

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.billing.BillingRepository
import app.usecase.base.UseCase

class TaxInvoicePdfUseCase(private val billingRepo: BillingRepository): UseCase<Any?, Any>(){
    override suspend fun execute(params: Any, fromCache: Boolean): Either<Failure, Any?> {
        val requestMap = params as HashMap<String, String>
        val remoteDataSource = billingRepo.remoteDataSource
        // rechargeId, accountUuid and source-context keys are all required; any missing key throws
        // NullPointerException.
        return remoteDataSource.execute(remoteDataSource.service.getTaxInvoicePdf(requestMap["rechargeId"]!!, requestMap["accountUuid"]!!, requestMap["source-context"]!!))
    }
}
