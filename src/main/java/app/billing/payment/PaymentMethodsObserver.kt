/*
 * Maps each Resource state onto the BaseFragment screen states of SavedPaymentMethodsFragment:
 * Loading shows progress, Data binds the list, and Failed shows the full-screen error.
 */
package app.billing.payment

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.repository.Failure

/**
 * Saved payment methods for SavedPaymentMethodsFragment: loading, the list, or an error whose
 * button reloads (the fragment's retry action).
 */
class PaymentMethodsObserver<T>(private val fragment: SavedPaymentMethodsFragment) : Observer<Resource<T>> {
    override fun onChanged(resource: Resource<T>) {
        // A NetworkConnection failure picks the network heading and description, and any other
        // failure picks the server ones. The Data value is cast as nullable, so a null value still
        // reaches bindPaymentMethods.
        when (resource) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Data -> fragment.bindPaymentMethods(resource.value as PaymentMethodsDetails?)
            is Resource.Failed -> fragment.showErrorState(
                isNetworkFailure = resource.failure is Failure.NetworkConnection,
                primaryCtaText = fragment.getString(R.string.refresh_now)
            )
        }
    }
}
