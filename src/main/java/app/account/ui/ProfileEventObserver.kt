/*
 * Turns manage-account events into visible feedback on the profile screen. For a deleted or saved
 * account it shows a wrapping, dismissible snackbar named after the account, then shows an access
 * alert built from the same message string. The snackbar needs the fragment's view, but the alert
 * does not.
 */
package app.account.ui

import android.os.Build
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.profile.ManageAccountEventType
import com.dalvevan.mobile.norririx.profile.ProfileFragment
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.google.android.material.snackbar.Snackbar
import com.symetia.android.myt.services.model.UserAccount

/**
 * ACCOUNT_SWITCHED refreshes the shown name; ACCOUNT_DELETED and ACCOUNT_SAVED show a snackbar and an access alert. Other
 * event types are ignored.
 */
class ProfileEventObserver(private val profileFragment: ProfileFragment) : Observer<EventData<*>> {

    /**
     * For ACCOUNT_DELETED and ACCOUNT_SAVED, data must be a UserAccount, or the casts below throw
     * ClassCastException.
     */
    override fun onChanged(eventData: EventData<*>) {
        when (eventData.eventType) {
            ManageAccountEventType.ACCOUNT_SWITCHED -> {
                profileFragment.updateLoginUserName()
            }
            ManageAccountEventType.ACCOUNT_DELETED -> {
                // The selected account is cleared before any feedback is shown, so it is cleared
                // even when the fragment has no view.
                profileFragment.accountViewModel.selectedUserAccount = null
                // With no view, the snackbar is skipped, but the access alert below is still
                // shown.
                profileFragment.view?.let { view ->
                    val message = String.format(profileFragment.getString(R.string.user_delete_success_message), (eventData.data as UserAccount).userName)
                    val preferences = PreferenceManager.getDefaultSharedPreferences(view.context)
                    // A missing preference reads as false, so the snackbar uses LENGTH_DEFAULT
                    // unless the flag was saved as true. With the flag set, it stays until the
                    // user closes it.
                    val duration = if (preferences.getBoolean("isPersistentSnackbarEnabled", false)) SnackbarDuration.LENGTH_INDEFINITE else SnackbarDuration.LENGTH_DEFAULT

                    Snackbar.make(
                        view,
                        message,
                        duration.timeInMs
                    ).apply {
                        // Lets a long account name wrap instead of being cut to one line.
                        this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
                            isSingleLine = false
                        }
                        setAction(view.resources.getString(R.string.closeButton)) { dismiss() }
                        setActionTextColor(context.getColor(R.color.duckegg))
                        // These accessibility properties exist only from API 28, so older devices
                        // skip them.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            this.view.isScreenReaderFocusable = true
                            this.view.isKeyboardNavigationCluster = true
                        }
                        show()
                    }
                }
                // The alert puts the fixed word "User" into the message, not the account's
                // userName.
                val message = String.format(profileFragment.getString(R.string.user_delete_success_message), "User")
                ProfileFragment.showAccessAlert(profileFragment, message)
            }
            // Same feedback as ACCOUNT_DELETED, but the selected account is left as it is.
            ManageAccountEventType.ACCOUNT_SAVED -> {
                profileFragment.view?.let { view ->
                    val message = String.format(profileFragment.getString(R.string.user_saved_success_message), (eventData.data as UserAccount).userName)
                    val preferences = PreferenceManager.getDefaultSharedPreferences(view.context)
                    val duration = if (preferences.getBoolean("isPersistentSnackbarEnabled", false)) SnackbarDuration.LENGTH_INDEFINITE else SnackbarDuration.LENGTH_DEFAULT

                    Snackbar.make(
                        view,
                        message,
                        duration.timeInMs
                    ).apply {
                        this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).apply {
                            isSingleLine = false
                        }
                        setAction(view.resources.getString(R.string.closeButton)) { dismiss() }
                        setActionTextColor(context.getColor(R.color.duckegg))
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            this.view.isScreenReaderFocusable = true
                            this.view.isKeyboardNavigationCluster = true
                        }
                        show()
                    }
                }
                val message = String.format(profileFragment.getString(R.string.user_saved_success_message), "User")
                ProfileFragment.showAccessAlert(profileFragment, message)

            }
            else -> {
            }
        }
    }

}
