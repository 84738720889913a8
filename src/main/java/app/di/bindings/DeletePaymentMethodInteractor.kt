package app.di.bindings

import app.billing.BillingRepository
import app.usecase.base.ResilienceUseCase

class DeletePaymentMethodInteractor(private val billingRepo: BillingRepository):ResilienceUseCase<Any?, Any>(){
    override suspend fun execute(params: Any, fromCache: Boolean) {
       // Only Unit is accepted here; any other params type throws ClassCastException.
       params as Unit
            billingRepo.deletePaymentMethodV2( fromCache,  { updateData(it) })
        }
}
