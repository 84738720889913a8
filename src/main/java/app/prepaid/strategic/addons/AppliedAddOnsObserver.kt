/*
 * Feeds each Resource state of the applied add-ons request into the owning
 * StrategicPrepaidAddOnsFragment through updateAppliedAddOns, and drives the refresh layout's
 * indicator. Plain data keeps the indicator running. Flagged data and both failure kinds stop it.
 * Only a summary failure also records the error kind and reports it with the applied add-ons
 * label. The fragment's initialLoadDone flag is shared state, set after every value.
 */
package app.prepaid.strategic.addons

import androidx.lifecycle.Observer
import app.cms.events.Resource
import app.ui.binding2.SignInRefreshBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.services.repository.Failure

class AppliedAddOnsObserver<T>(val binding: SignInRefreshBinding, val fragment: StrategicPrepaidAddOnsFragment) : Observer<T> {
    override fun onChanged(value: T) {
        when (value) {
            is Resource.Loading<*> -> {
                // Because initialLoadDone is set even after a Loading, only the very first Loading
                // asks the fragment for its loading state.
                if (!fragment.initialLoadDone) {
                    fragment.updateAppliedAddOns(isLoading = true)
                }

            }
            is Resource.PlainData<*> -> {
                binding.refreshLayout.setRefreshing()
                fragment.updateAppliedAddOns(
                    value.value as StrategicPrepaidDataUsage?
                )
            }
            is Resource.FlaggedData<*> -> {
                binding.refreshLayout.hideProgress()
                fragment.updateAppliedAddOns(
                    success = value.value as StrategicPrepaidDataUsage?
                )
            }
            is Resource.FailureDetail<*> -> {
                // A detailed failure changes nothing on the fragment.
                binding.refreshLayout.hideProgress()
            }
            is Resource.FailureSummary<*> -> {
                binding.refreshLayout.hideProgress()
                // isNetworkError becomes true only for a network connection failure; any other
                // failure clears it.
                fragment.isNetworkError = value.failure is Failure.NetworkConnection
                fragment.updateAppliedAddOns(isError = true)
                fragment.trackExtrasError(
                    value.failure,
                    fragment.getString(R.string.strategic_prepaid_applied_addons)
                )
            }
        }
        fragment.initialLoadDone = true
    }
}
