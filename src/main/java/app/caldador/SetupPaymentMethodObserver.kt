/*
 * Maps payment method Resources to UI changes on SetupNewCaldaDorFragment and keeps the fragment's
 * paymentVaultMissing flag up to date. Every Loading clears the flag. A summary failure that the
 * payment method view model classifies as a duplicate card error sets the flag and shows the add
 * payment method view instead of the error state. Both data kinds bind the payment methods, but
 * only FlaggedData stops the refresh indicator.
 */
package app.caldador

import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.SetupNewCaldaDorFragment
import androidx.lifecycle.Observer
import com.dalvevan.mobile.norririx.R
import app.base.ErrorLabelInfo
import app.cms.events.Resource
import com.symetia.android.myt.services.model.bills.PaymentMethodsDetails
import com.symetia.android.myt.services.repository.Failure

class SetupPaymentMethodObserver<T>(private val fragment: SetupNewCaldaDorFragment) : Observer<Resource<T>> {
    override fun onChanged(resource: Resource<T>) {
        when (resource) {
            is Resource.Loading<*> -> {
                // The flag is cleared so that an earlier duplicate card error does not carry over
                // into a new load.
                fragment.paymentVaultMissing = false
                fragment.showLoading()
            }

            is Resource.PlainData<*> -> {
                fragment.binding.rootView.setRefreshing()
                SetupNewCaldaDorFragment.onPaymentMethodsLoaded(fragment, paymentMethodsDetails = resource.value as PaymentMethodsDetails)
            }

            is Resource.FlaggedData<*> -> {
                fragment.binding.rootView.hideProgress()
                SetupNewCaldaDorFragment.onPaymentMethodsLoaded(fragment, paymentMethodsDetails = resource.value as PaymentMethodsDetails)
            }

            is Resource.FailureDetail<*> -> {
                fragment.binding.rootView.hideProgress()
            }

            is Resource.FailureSummary<*> -> {
                if (fragment.paymentMethodViewModel
                        .isDuplicateCardError(resource.failure)) {
                    fragment.paymentVaultMissing = true
                    fragment.hideLoading()
                    // Loading is hidden before the add view appears, and no analytics event is
                    // sent on this path.
                    fragment.showAddPaymentMethod()
                } else {
                    fragment.showErrorState(resource.failure is Failure.NetworkConnection,
                            ErrorLabelInfo(errorPrimaryMessage = fragment.getString(R.string.view_payment_method_refresh_message)))
                    // The error code 500 is a fixed literal and is sent whatever the actual
                    // failure was; the error message matches the one shown on screen.
                    fragment.analyticsTracker.trackScreenLoaded(actionType = "error",
                            screenName = fragment.getString(R.string.confirm_and_set),
                            dataMap = hashMapOf(
                                    "pageInfo.errorMessage" to fragment.getString(R.string.view_payment_method_refresh_message),
                                    "eventInfo.events" to "error",
                                    "pageInfo.errorCode" to "500"))
                }
            }
            else -> Unit
        }
    }
}
