/*
 * Drives AddPaymentMethodFragment from the Resource states posted for the save request, and each
 * branch writes state onto the fragment before calling its display methods. contentMode moves to
 * LOADING, then to SUCCESS on data, and the saved details or the server failure are kept in the
 * fragment's fields.
 */
package app.billing.payment

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.bills.AddPaymentMethodFragment
import com.symetia.android.myt.services.model.bills.UpdatedPaymentMethodsDetails
import com.symetia.android.myt.services.repository.Failure

/**
 * Result of saving the card: success shows the confirmation, a server error its own screen by
 * error code, any other failure the generic error.
 */
class AddPaymentMethodObserver<T>(private val fragment: AddPaymentMethodFragment) : Observer<Resource<T>> {
    override fun onChanged(resource: Resource<T>) {
        when (resource) {
            is Resource.Loading -> {
                fragment.contentMode = AddPaymentMethodFragment.ContentMode.LOADING
                fragment.showLoading()
            }
            is Resource.Data -> {
                // The value is cast without a check, so a Data holding anything other than
                // UpdatedPaymentMethodsDetails throws ClassCastException.
                val details = resource.value as UpdatedPaymentMethodsDetails
                fragment.paymentMethodsDetails = details
                fragment.contentMode = AddPaymentMethodFragment.ContentMode.SUCCESS
                fragment.onPaymentMethodsUpdated(details)
            }
            is Resource.Failed -> {
                // contentMode is not changed on failure, so it stays at whatever the last Loading
                // or Data set.
                val failure = resource.failure
                if (failure is Failure.ServerError) {
                    fragment.serverError = failure
                    fragment.handleServerError(failure)
                } else {
                    // Failures that are not server errors reach onError with null rather than an
                    // exception.
                    fragment.onError(null)
                }
            }
        }
    }
}
