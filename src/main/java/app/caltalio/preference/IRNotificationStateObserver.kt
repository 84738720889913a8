/*
 * Maps each state of the preference fetch onto the notification preference screen. Loading shows
 * an overlay. Data binds the preferences and either keeps or stops the pull-to-refresh indicator.
 * A detailed failure only stops the indicator, and a summary failure shows a full error state and
 * logs analytics.
 */
package app.caltalio.preference

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caltaLio.IRNotificationPreferenceFragment
import com.symetia.android.myt.services.model.IRNotificationPreferenceResponse
import com.symetia.android.myt.services.repository.Failure

class IRNotificationStateObserver<T>(private val fragment: IRNotificationPreferenceFragment) : Observer<T> {
    override fun onChanged(data: T) {
        when (data) {
            is Resource.Loading<*> -> fragment.showLoading(
                subTitle = fragment.getString(R.string.retrieving_info)
            )
            is Resource.PlainData<*> -> {
                // Plain data binds while keeping the refresh indicator running. Flagged data binds
                // and then stops both the indicator and the loading overlay.
                fragment.binding.refreshLayout.setRefreshing()
                // The value must be an IRNotificationPreferenceResponse, or the cast throws.
                fragment.bindPreferences(data.value as IRNotificationPreferenceResponse)
            }
            is Resource.FlaggedData<*> -> {
                fragment.binding.refreshLayout.hideProgress()
                fragment.bindPreferences(data.value as IRNotificationPreferenceResponse)
                fragment.hideLoading()
            }
            is Resource.FailureDetail<*> -> {
                // Detailed failures leave the current bindings and the overlay untouched.
                fragment.binding.refreshLayout.hideProgress()
            }
            is Resource.FailureSummary<*> -> {
                with(fragment) {
                    showErrorState(
                        isNetworkFailure = data.failure is Failure.NetworkConnection
                    )
                    analyticsTracker.trackError(
                        screenName = getString(R.string.roaming_usage_notifications),
                        errorLabel = "Strategic Prepaid - Something went wrong Screen"
                    )
                }
            }
            else -> Unit
        }
    }
}
