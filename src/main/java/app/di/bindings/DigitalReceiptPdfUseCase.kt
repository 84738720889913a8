package app.di.bindings

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.billing.BillingRepository
import app.usecase.base.UseCase

class DigitalReceiptPdfUseCase(private val billingRepo: BillingRepository): UseCase<Any?, Any>(){
    override suspend fun execute(params: Any, fromCache: Boolean): Either<Failure, Any?> {
        val requestMap = params as HashMap<String, String>
        val remoteDataSource = billingRepo.remoteDataSource
        // Both receiptNumber and accountUuid keys are required; a missing key throws
        // NullPointerException before any call.
        return remoteDataSource.execute(remoteDataSource.service.getDigitalReceiptPdf(requestMap["receiptNumber"]!!, requestMap["accountUuid"]!!))
    }
}
