package app.billing.payment

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.dalvevan.mobile.norririx.bills.AddPaymentMethodFragment
import com.symetia.android.myt.services.model.ClientTokenDetails

/**
 * With the client token the Braintree fragment is set up for the form and the form listens to it
 * (nonce, error and cancel callbacks); a failed token request ends in the form's error screen.
 */
class ClientTokenObserver<T>(private val fragment: AddPaymentMethodFragment) : Observer<Resource<T>> {
    override fun onChanged(resource: Resource<T>) {
        when (resource) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Data -> {
                try {
                    val braintree = BraintreeFragment.newInstance(fragment, (resource.value as ClientTokenDetails).clientToken)
                    braintree.addListener(fragment)
                    fragment.braintreeClient = braintree
                    fragment.hideLoading()
                } catch (e: InvalidArgumentException) {
                    fragment.onError(e)
                }
            }
            is Resource.Failed -> fragment.onError(null)
        }
    }
}
