/*
 * Runs the delete use case and forwards its results through publishResponse. A Loading resource is
 * posted first only while useCase is null.
 */
package app.billing.payment

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.di.bindings.DeletePaymentMethodUseCase

/**
 * Removes a saved card; the request is a DeletePaymentMethodRequest (tid and source-context).
 */
class DeletePaymentLoader(private val deletePaymentMethodUseCase: DeletePaymentMethodUseCase) :
    BaseUseCaseViewModel<Any, Any?>() {

    /**
     * The use case is cancelled before the base class's clearing runs.
     */
    override fun onCleared() {
        deletePaymentMethodUseCase.cancel()
        super.onCleared()
    }

    override fun fetchData(request: Any, force: Boolean) {
        if (useCase == null) postResource(Resource.Loading())
        deletePaymentMethodUseCase(request, force, ::publishResponse)
    }
}
