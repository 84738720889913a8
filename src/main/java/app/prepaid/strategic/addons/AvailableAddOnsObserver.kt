/*
 * Feeds each Resource state of the available offers request into StrategicPrepaidAddOnsFragment
 * through refreshOffers, starting and stopping the refresh indicator in the same way as for
 * applied add-ons. It keeps its own availableLoadDone flag. It also ends the fragment's loading
 * for any value that is not Loading, failures included.
 */
package app.prepaid.strategic.addons

import androidx.lifecycle.Observer
import app.cms.events.Resource
import app.ui.binding2.SignInRefreshBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.OffersV2Response
import com.symetia.android.myt.services.repository.Failure

class AvailableAddOnsObserver<T>(val binding: SignInRefreshBinding, val fragment: StrategicPrepaidAddOnsFragment) : Observer<T> {
    override fun onChanged(value: T) {
        when (value) {
            is Resource.Loading<*> -> {
                // availableLoadDone is set after every value, Loading included, so only the first
                // Loading reaches refreshOffers.
                if (!fragment.availableLoadDone) {
                    fragment.refreshOffers(isLoading = true)
                }

            }
            is Resource.PlainData<*> -> {
                binding.refreshLayout.setRefreshing()
                fragment.refreshOffers(value.value as OffersV2Response?)
            }
            is Resource.FlaggedData<*> -> {
                binding.refreshLayout.hideProgress()
                fragment.refreshOffers(value.value as OffersV2Response?)
            }
            is Resource.FailureDetail<*> -> {
                // A detailed failure leaves the offers and isNetworkError untouched.
                binding.refreshLayout.hideProgress()
            }
            is Resource.FailureSummary<*> -> {
                binding.refreshLayout.hideProgress()
                // isNetworkError is true only after a network connection failure.
                fragment.isNetworkError = value.failure is Failure.NetworkConnection
                fragment.refreshOffers(isError = true)
                fragment.trackExtrasError(
                    value.failure,
                    fragment.getString(R.string.strategic_prepaid_available_addons)
                )
            }
        }
        fragment.availableLoadDone = true
        // The answer ends the loading that loadAddOns shows.
        if (value !is Resource.Loading<*>) fragment.hideLoading()
    }
}
