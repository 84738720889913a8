/*
 * Observes the settings load stream and routes each Resource state to the fragment. Loading shows
 * the loader, and both data states mark the fragment loaded and bind the response. Failures stop
 * the swipe-refresh progress. A summary failure also shows an error and logs it to analytics. Any
 * other value is ignored.
 */
package app.factory.repository.cache

import androidx.lifecycle.Observer
import app.cms.events.Resource
import app.ui.binding2.RefreshFormBinding
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.settings.ServiceSettingsFragment
import com.symetia.android.myt.services.model.ServiceSettingsResponse

class ServiceSettingsLoadObserver<T>(
    private val binding: RefreshFormBinding,
    private val fragment: ServiceSettingsFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        when (t) {
            is Resource.Loading<*> -> {
                fragment.showLoading()
            }
            is Resource.PlainData<*> -> {
                // Unlike the flagged case, plain data leaves the swipe-refresh progress running.
                fragment.hasLoaded = true
                // The value is cast as nullable, so a null response is passed through to
                // bindSettings.
                fragment.bindSettings(t.value as ServiceSettingsResponse?)
            }
            is Resource.FlaggedData<*> -> {
                fragment.hasLoaded = true
                binding.swipeRefresh.hideProgress()
                fragment.bindSettings(t.value as ServiceSettingsResponse?)
            }
            is Resource.FailureDetail<*> -> {
                // A detail failure only stops the progress indicator and shows no error to the
                // user.
                binding.swipeRefresh.hideProgress()
            }
            is Resource.FailureSummary<*> -> {
                // The unchecked cast only narrows the generic type, so it does not check the
                // payload at runtime.
                fragment.showError(t as Resource.FailureSummary<ServiceSettingsResponse>)
                binding.swipeRefresh.hideProgress()

                fragment.analyticsTracker.trackError(
                        screenName = fragment.privacyTitle,
                        errorMessage = fragment.getString(R.string.unable_load_settings),
                        error = t.failure
                )
            }
            else -> Unit
        }

    }
}
