/*
 * Turns each Resource state from the usage history load into calls on the fragment's UI. A data
 * state hides loading and passes the response to onUsageHistoryLoaded. A FailureSummary shows an
 * error state and reports the failure to analytics. The fragment's hasLoaded flag is shared
 * between emissions and changes how later Loading states are shown.
 */
package app.usage.history

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.usage.history.StrategicPrepaidUsageHistoryAggregationFragment
import com.symetia.android.myt.services.model.StrategicPrepaidUsageHistoryResponse
import com.symetia.android.myt.services.repository.Failure

/**
 * Observes the state of the prepaid usage history data retrieval
 */
class PrepaidUsageStateObserver<T>(val fragment: StrategicPrepaidUsageHistoryAggregationFragment) : Observer<T> {
    override fun onChanged(it: T) {
        when(it) {
            is Resource.Loading<*> -> {
                // hasLoaded becomes true at the end of every onChanged, so only a Loading that is
                // the very first emission shows the overlay.
                if (!fragment.hasLoaded) {
                    fragment.showLoading(fragment.getString(R.string.retrieving_info))
                }
            }

            is Resource.PlainData<*> -> {
                fragment.hideLoading()
                // Only PlainData calls setRefreshing; FlaggedData skips it.
                fragment.binding.refreshLayout.setRefreshing()
                StrategicPrepaidUsageHistoryAggregationFragment.run { fragment.onUsageHistoryLoaded(it.value as StrategicPrepaidUsageHistoryResponse?) }
            }

            is Resource.FlaggedData<*> -> {
                fragment.hideLoading()
                StrategicPrepaidUsageHistoryAggregationFragment.run { fragment.onUsageHistoryLoaded(it.value as StrategicPrepaidUsageHistoryResponse?) }
            }

            is Resource.FailureDetail<*> -> {
                fragment.hideLoading()
                fragment.binding.refreshLayout.hideProgress()
            }

            is Resource.FailureSummary<*> -> {
                fragment.hideLoading()
                // The first argument is true only when the failure is a NetworkConnection.
                fragment.showErrorState(it.failure is Failure.NetworkConnection, primaryCtaText = fragment.getString(R.string.refresh))
                fragment.analyticsTracker.trackError(fragment.usageTypeLabel, errorCode = "Something went wrong", error = it.failure)
            }
        }
        // This runs after every emission, including a Loading or a value that matches no branch.
        fragment.hasLoaded = true
    }
}
