/*
 * Handles the save button on the notification preference screen. When the checked channel differs
 * from the last saved one, it sends an update request tagged with the InternationalRoaming source
 * and the fragment's account and service ids. Otherwise it skips the request and shows the same
 * success snackbar that a completed save produces.
 */
package app.caltalio.preference

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.inject.factories.payments.UpdateNotificationPreferenceRequest
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.serviceplan.prepaid.caltaLio.IRNotificationPreferenceFragment
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.google.android.material.snackbar.Snackbar

class SaveNotificationClickListener(private val fragment: IRNotificationPreferenceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            // The comparison is case-sensitive, so channels that differ only in letter case count
            // as a change.
            if (!selectedChannel.equals(getCheckedChannel(), false)) {
                updateNotificationPreferenceViewModel.requestData(
                    UpdateNotificationPreferenceRequest(
                        notificationChannel = getCheckedChannel(),
                        customerAccountId = customerAccountId,
                        serviceId = serviceId,
                        source = "InternationalRoaming"
                    ), false
                )
            } else {
                // Nothing is sent when the channel is unchanged, yet the user still sees a
                // confirmation. No snackbar appears if the fragment's view is gone.
                this.view?.let { fragmentView ->
                    val message = getString(R.string.ir_notification_preference_success)
                    val duration = SnackbarDuration.LENGTH_DEFAULT
                    val preferences = PreferenceManager.getDefaultSharedPreferences(fragmentView.context)
                    // A persistent snackbar stays until it is closed
                    val durationValue = if (preferences.getBoolean("isPersistentSnackbarEnabled", false))
                        SnackbarDuration.LENGTH_INDEFINITE else duration
                    val snackbar = Snackbar.make(fragmentView, message, durationValue.timeInMs)
                    // This lets the success text wrap over several lines.
                    snackbar.view.findViewById<TextView>(R.id.snackbar_text).setSingleLine(false)
                    val closeText = fragmentView.resources.getString(R.string.closeButton)
                    val actionColor = ContextCompat.getColor(snackbar.context, R.color.duckegg)
                    // The close action only dismisses the snackbar, and no other work is tied to
                    // it.
                    snackbar.setAction(closeText) { snackbar.dismiss() }
                    snackbar.setActionTextColor(actionColor)
                    // The screen reader focus and keyboard navigation cluster flags need API 28 or
                    // later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        snackbar.view.isScreenReaderFocusable = true
                        snackbar.view.isKeyboardNavigationCluster = true
                    }
                    snackbar.show()
                }
            }
        }
    }
}
