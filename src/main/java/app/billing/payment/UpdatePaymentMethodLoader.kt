package app.billing.payment

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.di.bindings.UpdatePaymentMethodUseCase

/**
 * Saves a new card: the request is an UpdatePaymentMethodRequest carrying the payment nonce and
 * device data; the result is an UpdatedPaymentMethodsDetails.
 */
class UpdatePaymentMethodLoader(private val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase) :
    BaseUseCaseViewModel<Any, Any?>() {

    override fun onCleared() {
        updatePaymentMethodUseCase.cancel()
        super.onCleared()
    }

    override fun fetchData(request: Any, force: Boolean) {
        if (useCase == null) postResource(Resource.Loading())
        updatePaymentMethodUseCase(request, force, ::publishResponse)
    }
}
