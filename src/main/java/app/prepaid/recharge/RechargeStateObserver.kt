/*
 * Observes the prepaid usage stream and updates a MultiRechargeDetailsFragment. Loading shows the
 * loader. Both data states pass the usage to showUsage and differ only in how they handle the
 * refresh indicator. A detail failure only stops the refresh progress. A summary failure shows the
 * error state with generic text. Anything else is ignored.
 */
package app.prepaid.recharge

import androidx.lifecycle.Observer
import app.base.ErrorLabelInfo
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.multirecharge.MultiRechargeDetailsFragment
import com.symetia.android.myt.services.model.StrategicPrepaidDataUsage
import com.symetia.android.myt.services.repository.Failure

class RechargeStateObserver<T>(private val fragment: MultiRechargeDetailsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        when (t) {
            is Resource.Loading<*> -> fragment.showLoading()
            is Resource.PlainData<*> -> {
                // For plain data the refresh indicator is set refreshing, whereas flagged data
                // hides it.
                fragment.binding.refreshLayout.setRefreshing()
                MultiRechargeDetailsFragment.showUsage(fragment, t.value as StrategicPrepaidDataUsage?)
            }
            is Resource.FlaggedData<*> -> {
                fragment.binding.refreshLayout.hideProgress()
                MultiRechargeDetailsFragment.showUsage(fragment, t.value as StrategicPrepaidDataUsage?)
            }
            is Resource.FailureDetail<*> -> {
                fragment.binding.refreshLayout.hideProgress()
            }
            is Resource.FailureSummary<*> -> {
               // The first argument is true only when the failure is a network connection failure.
               // The title and message come from fixed string resources.
               fragment.showErrorState(t.failure is Failure.NetworkConnection,
                       errorLabel = ErrorLabelInfo(
                               errorTitle = fragment.getString(R.string.generic_error_title),
                               errorPrimaryMessage = fragment.getString(R.string.usage_service_error_message)
                       ))
            }
            else -> Unit
        }
    }

}
