package app.billing.payment

import app.base.BaseUseCaseViewModel
import app.di.bindings.DeletePaymentMethodInteractor

/**
 * The payment provider's client token (cached by BillingRepository.clientTokenDetails); results
 * come back through the interactor's results.
 */
class ClientTokenLoader(private val clientTokenInteractor: DeletePaymentMethodInteractor) :
    BaseUseCaseViewModel<Any, Any?>(clientTokenInteractor) {

    override fun fetchData(request: Any, force: Boolean) {
        clientTokenInteractor(request, force)
    }
}
