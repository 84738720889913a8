/*
 * Observes the result of a settings update request and drives the fragment's response to it.
 * Loading shows a modal "updating" loader. Flagged data marks the settings response for a forced
 * refresh and hides the loader. It then reacts to any alert in the response: a WARN level shows an
 * info strip, and an INFO level shows a snackbar and adopts the submitted switch states as the new
 * baseline. A summary failure shows an error strip and logs the error. Other states, including
 * plain data, are ignored.
 */
package app.factory.repository.cache

import app.image.glide.hide
import android.os.Build
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import app.cms.events.Resource
import app.core.util.action
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.settings.ServiceSettingsFragment
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.services.model.ServiceSettingsResponse
import com.symetia.android.myt.services.model.SuspensionAlertLevel
import com.symetia.android.myt.services.model.UpdateServiceSettingsResponse
import com.symetia.android.myt.views.StripType
import java.util.HashMap

class ServiceSettingsUpdateObserver<T>(private val fragment: ServiceSettingsFragment) : Observer<T> {
    override fun onChanged(t: T) {
        when (t) {
            is Resource.Loading<*> -> {
                fragment.showLoading(
                    fragment.getString(R.string.updating_settings),
                    true)
            }
            is Resource.FlaggedData<*> -> {
                // The arguments are the user name, the response class's simple name and "true".
                // The !! throws a NullPointerException if there is no account, user account or
                // user name.
                fragment.updateServiceSettingViewModel.updateForceRefreshStatusUseCase(arrayOf(
                        fragment.userAccountManager.accountAndProfiles?.userAccount?.userName!!,
                        ServiceSettingsResponse::class.java.simpleName,
                        true.toString()
                ))
                fragment.hideLoading()

                (t.value as UpdateServiceSettingsResponse?)?.apply {
                    // With no alert in the response, nothing else happens: there is no UI feedback
                    // and no analytics event.
                    alert?.apply {
                        when (level) {
                            // A WARN alert is shown with the STRIP_INFO style, passed as the
                            // enum's ordinal.
                            SuspensionAlertLevel.WARN.value -> fragment.showAlert(StripType.STRIP_INFO.ordinal, message)
                            // Only the INFO level commits the change locally. Any other level
                            // skips the baseline reset below.
                            SuspensionAlertLevel.INFO.value -> {
                                val root = fragment.binding.root
                                val preferences = PreferenceManager.getDefaultSharedPreferences(root.context)
                                // Keep the snackbar on screen when persistent snackbars are enabled
                                val durationValue = if (preferences.getBoolean("isPersistentSnackbarEnabled", false))
                                    SnackbarDuration.LENGTH_INDEFINITE else SnackbarDuration.LENGTH_DEFAULT
                                val snack = Snackbar.make(root, message, durationValue.timeInMs)
                                // The default snackbar text is single-line, so this lets long
                                // alert messages wrap.
                                snack.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                                        .setSingleLine(false)
                                val closeText = root.resources.getString(R.string.closeButton)
                                // The close action uses DismissSnackbarAction, so tapping it hides
                                // this snackbar.
                                snack.action(closeText,
                                        ContextCompat.getColor(snack.context, R.color.duckegg),
                                        DismissSnackbarAction(snack))
                                // These View properties were added in API 28, so older devices
                                // skip them.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    snack.view.isScreenReaderFocusable = true
                                    snack.view.isKeyboardNavigationCluster = true
                                }
                                snack.show()
                                // The baselines are set from the current switch states, so
                                // SaveSettingsClickListener compares later edits against what was
                                // just saved.
                                fragment.messageBankOriginalState = fragment.binding.messageBank.isChecked()
                                fragment.cliOriginalState = fragment.binding.showCallerId.isChecked()
                                fragment.binding.alertView.hide()
                                fragment.hasChanges = false
                                // This runs after hasChanges is cleared, so the refresh starts
                                // from an unchanged state.
                                fragment.updateSettings(true)
                            }
                        }

                        // This runs for any non-null alert, whatever its level, including WARN and
                        // unknown levels.
                        fragment.analyticsTracker.trackScreenLoaded(
                                screenName = fragment.privacyTitle,
                                dataMap = HashMap<String, String>().apply {
                                    put("pageInfo.alertMessage", fragment.getString(R.string.privacy_setting_updated_success))
                                }
                        )
                    }
                }
            }
            is Resource.FailureSummary<*> -> {
                fragment.hideLoading()
                // The error strip type is passed as the enum's ordinal, as in the WARN case.
                fragment.showAlert(StripType.STRIP_ERROR.ordinal,
                    fragment.getString(R.string.error_updating_privacy_settings))

                fragment.analyticsTracker.trackError(
                        screenName = fragment.privacyTitle,
                        errorMessage = fragment.getString(R.string.privacy_setting_updated_fail),
                        error = t.failure
                )
            }
            else -> Unit
        }
    }
}
