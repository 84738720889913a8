/*
 * Maps recharge history load states onto the fragment. Plain data clears the fragment's loading
 * indicator. Flagged data and detail failures stop the refresh layout's progress instead. Both
 * data states render through the same static renderHistory call. Summary failures switch the
 * screen to its error state and report the failure to analytics.
 */
package app.dashboard.strategicprepaid

import androidx.lifecycle.Observer
import app.base.ErrorLabelInfo
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.RechargeHistoryFragment
import com.symetia.android.myt.services.model.RechargeHistoryModel
import com.symetia.android.myt.services.repository.Failure

class RechargeHistoryObserver<T>(private val fragment: RechargeHistoryFragment) :
    Observer<T> where T : Resource<*> {
    override fun onChanged(t: T) {
        when (t) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }
            is Resource.PlainData<*> -> {
                fragment.hideLoading()
                // The value must be a non-null RechargeHistoryModel; anything else throws here.
                val responseDTO = t.value as RechargeHistoryModel
                RechargeHistoryFragment.renderHistory(fragment, responseDTO)
            }
            is Resource.FlaggedData<*> -> {
                // Flagged results and detail failures only stop the refresh progress, so a failed
                // refresh leaves the rendered list as it was.
                fragment.binding.refreshLayout.hideProgress()
                val responseDTO = t.value as RechargeHistoryModel
                RechargeHistoryFragment.renderHistory(fragment, responseDTO)
            }
            is Resource.FailureDetail<*> -> fragment.binding.refreshLayout.hideProgress()
            is Resource.FailureSummary<*> -> {
                // The network flag is true only for Failure.NetworkConnection; every other failure
                // gets the same label.
                fragment.showErrorState(
                    isNetworkFailure = t.failure is Failure.NetworkConnection,
                    errorLabel = ErrorLabelInfo(
                        errorPrimaryMessage = fragment.getString(R.string.recharge_history_error_message)
                    )
                )
                fragment.analyticsTracker.trackError(
                    screenName = fragment.getString(R.string.recharge_history),
                    componentName = fragment.getString(R.string.generic_error_title),
                    error = t.failure
                )
            }
            else -> Unit
        }
    }
}
