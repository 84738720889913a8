/*
 * Drives the services fragment's screen from the Resource states it observes. Loading calls
 * showLoading. Both data states stop the refresh indicator and show cards only when a value is
 * present. Failures either show an error state or fall back to the cards.
 */
package app.dashboard.cards

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.ServicesFragment
import com.symetia.android.myt.services.repository.Failure

class ServicesStateObserver<T>(private val fragment: ServicesFragment) : Observer<T> {

    override fun onChanged(result: T) {
        // The cast throws ClassCastException if the observed value is not a Resource.
        val resource: Resource<*> = result as Resource<*>
        when (resource) {
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.PlainData -> {
                // Only PlainData sets isServiceLoadSucceeded; FlaggedData shows cards without
                // setting it.
                fragment.isServiceLoadSucceeded = true
                fragment.binding.refreshLayout.hideProgress()
                // A null value stops the indicator but shows no cards.
                resource.value?.let {
                    fragment.showServiceCards()
                }
            }
            is Resource.FlaggedData -> {
                fragment.binding.refreshLayout.hideProgress()
                resource.value?.let {
                    fragment.showServiceCards()
                }
            }
            is Resource.FailureDetail -> {
                // FailureDetail only stops the refresh indicator and shows no error.
                fragment.binding.refreshLayout.hideProgress()
            }
            is Resource.FailureSummary -> {
                val internetError = resource.failure is Failure.NetworkConnection
                // Example: a network failure shows the error state even when holdings exist, while
                // any other failure with holdings shows the cards.
                if (fragment.userAccountManager.getCustomerHoldings().isNullOrEmpty() || internetError) {
                    fragment.showErrorState(internetError)
                } else {
                    fragment.showServiceCards()
                }
                // The error event is logged for every FailureSummary, whichever branch ran.
                fragment.analyticsTracker.trackEvent("error", fragment.getString(R.string.balance_title),
                    "Sorry, we could not display your services.", hashMapOf("eventInfo.events" to "error"))
            }
            else -> {}
        }
    }
}
