/*
 * Maps each payment agreement Resource to UI changes on ManageCaldaDorFragment. PlainData and
 * FlaggedData both bind the response as the payment method, but only FlaggedData stops the refresh
 * indicator and hides loading; PlainData keeps the layout refreshing. A detail failure only stops
 * the refresh indicator, while a summary failure shows the error state. Values are cast to
 * PaymentAgreementResponse whatever T is, so any other payload throws ClassCastException.
 */
package app.caldador

import com.dalvevan.mobile.norririx.serviceplan.prepaid.caldador.ManageCaldaDorFragment
import androidx.lifecycle.Observer
import com.dalvevan.mobile.norririx.R
import app.base.ErrorLabelInfo
import app.cms.events.Resource
import com.symetia.android.myt.services.model.PaymentAgreementResponse
import com.symetia.android.myt.services.repository.Failure

class PaymentAgreementObserver<T>(private val fragment: ManageCaldaDorFragment) : Observer<Resource<T>> {

    override fun onChanged(resource: Resource<T>) {
        when (resource) {
            is Resource.Loading<*> -> fragment.showLoading()

            is Resource.PlainData<*> -> {
                fragment.binding.innerRefreshLayout.setRefreshing()
                ManageCaldaDorFragment.bindPaymentMethod(fragment, resource.value as PaymentAgreementResponse)
            }
            is Resource.FlaggedData<*> -> {
                fragment.binding.innerRefreshLayout.hideProgress()
                ManageCaldaDorFragment.bindPaymentMethod(fragment, resource.value as PaymentAgreementResponse)
                fragment.hideLoading()
            }
            is Resource.FailureDetail<*> -> {
                fragment.binding.innerRefreshLayout.hideProgress()
            }
            is Resource.FailureSummary<*> -> {
                fragment.showErrorState(resource.failure is Failure.NetworkConnection,
                        ErrorLabelInfo(errorPrimaryMessage = fragment.getString(R.string.unable_to_retrieve_card)))
            }
            else -> Unit
        }
    }
}
