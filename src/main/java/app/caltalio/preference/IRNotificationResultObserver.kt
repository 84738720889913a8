/*
 * Handles the result of saving the roaming notification channel on the preference fragment.
 * Loading shows a spinner with an empty subtitle. Success records the newly checked channel, shows
 * a closable snackbar, refetches preferences and logs analytics. Failure shows a critical dialog
 * whose wording depends on whether the connection was lost, and logs an error. The recorded
 * channel is what SaveNotificationClickListener compares against to decide whether another save is
 * needed.
 */
package app.caltalio.preference

import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caltaLio.IRNotificationPreferenceFragment
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.services.repository.Failure
import com.symetia.designsystem.util.Dialogs

class IRNotificationResultObserver<T>(private val fragment: IRNotificationPreferenceFragment) : Observer<T> {
    override fun onChanged(data: T) {
        when (data) {
            is Resource.Loading<*> -> fragment.showLoading("")
            is Resource.Data<*> -> {
                fragment.hideLoading()

                // The channel is recorded only after success, so a failed save keeps the old value
                // and pressing save again retries the request.
                fragment.selectedChannel = fragment.getCheckedChannel()
                // No snackbar is shown when the fragment has no view, for example after it is
                // destroyed, but the refetch and analytics below still run.
                fragment.view?.let { view ->
                    val message = fragment.getString(R.string.ir_notification_preference_success)
                    val duration = SnackbarDuration.LENGTH_DEFAULT
                    val preferences = PreferenceManager.getDefaultSharedPreferences(view.context)
                    // A persistent snackbar stays until it is closed
                    val durationValue = if (preferences.getBoolean("isPersistentSnackbarEnabled", false))
                        SnackbarDuration.LENGTH_INDEFINITE else duration
                    val snackbar = Snackbar.make(view, message, durationValue.timeInMs)
                    // This lets long success text wrap instead of being cut to one line.
                    snackbar.view.findViewById<TextView>(R.id.snackbar_text).setSingleLine(false)
                    val closeText = view.resources.getString(R.string.closeButton)
                    val actionColor = ContextCompat.getColor(snackbar.context, R.color.duckegg)
                    snackbar.setAction(closeText) { snackbar.dismiss() }
                    snackbar.setActionTextColor(actionColor)
                    // Both accessibility flags exist only from API 28 onward, which is why the
                    // version is checked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        snackbar.view.isScreenReaderFocusable = true
                        snackbar.view.isKeyboardNavigationCluster = true
                    }
                    snackbar.show()
                }
                fragment.apply {
                    // Reloads the preference for the same service and account after the save.
                    notificationPreferenceViewModel.fetchPreference(serviceId, customerAccountId, true)
                    analyticsTracker.trackScreenLoaded(
                        screenName = getString(R.string.roaming_usage_notifications),
                        componentName = getString(
                            R.string.strategic_prepaid_ir_notifications,
                            getString(R.string.ir_notification_preference_success)
                        )
                    )
                }
            }
            is Resource.FailureSummary<*> -> {
                fragment.hideLoading()
                with(fragment) {
                    // A NetworkConnection failure picks the no-internet title and the
                    // check-settings message, and any other failure gets the generic title and the
                    // try-again message.
                    val isNetworkInterrupt = data.failure is Failure.NetworkConnection
                    val dialog = Dialogs.createCriticalDialog(
                        title = getString(
                            when {
                                isNetworkInterrupt -> R.string.no_internet_error_title
                                else -> R.string.generic_error_title
                            }
                        ),
                        message = getString(
                            when {
                                isNetworkInterrupt -> R.string.check_your_settings
                                else -> R.string.please_try_again
                            }
                        )
                    )
                    // The dialog is shown on the activity's fragment manager rather than on the
                    // fragment's own.
                    dialog.show(requireActivity().supportFragmentManager, "Dialogs")
                    analyticsTracker.trackError(
                        screenName = getString(R.string.roaming_usage_notifications),
                        errorLabel = "Strategic Prepaid - Notifications save unsuccessful"
                    )
                }
            }
            else -> Unit
        }
    }
}
