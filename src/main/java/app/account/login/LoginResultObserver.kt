/*
 * It observes login results and drives the fragment's UI. Loading shows the spinner. A success
 * shows a welcome snackbar, navigates onward and records analytics. A failure goes to the shared
 * profile-failure handler, with ProfileErrorAction as its generic fallback. It then hides loading
 * and records the failure. Any other value is ignored.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.R
import com.google.android.material.snackbar.Snackbar
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.core.util.handleUserProfileFailure

class LoginResultObserver<T>(
    val fragment: AbstractSignInFragment
) : Observer<T> {
    override fun onChanged(result: T) {
        // T is unchecked, so the branch is chosen by the runtime type.
        when (result) {
            is Resource.Loading<*> -> fragment.showLoading()
            is Resource.FlaggedData<*> -> {
                val customView: View? = fragment.view
                // The snackbar needs an attached view. Navigation and tracking below still run
                // when the view is null.
                if (customView != null) {
                    val profileTitle = fragment.getString(R.string.login_success_message).format(fragment.userAccountManager.accountAndProfiles?.userAccount?.userName)
                    val duration = SnackbarDuration.LENGTH_DEFAULT
                    // The persistence flag comes from the default preferences file, not from the
                    // fragment's injected preferences.
                    val preferences = PreferenceManager.getDefaultSharedPreferences(customView.context)
                    // A persistent snackbar stays until it is dismissed
                    val snackbar = Snackbar.make(
                        customView,
                        profileTitle,
                        (if (preferences.getBoolean("isPersistentSnackbarEnabled", false)) SnackbarDuration.LENGTH_INDEFINITE else duration).timeInMs
                    )
                    // Multi-line text lets a long user name wrap instead of being cut off.
                    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setSingleLine(false)
                    val closeText = customView.resources.getString(R.string.closeButton)
                    snackbar.setAction(closeText) { snackbar.dismiss() }
                    snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.duckegg))
                    // These accessibility properties need API 28.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        snackbar.view.isScreenReaderFocusable = true
                        snackbar.view.isKeyboardNavigationCluster = true
                    }
                    snackbar.show()
                }
                fragment.navigateAfterLogin()
                // The analytics identity is updated before the success action is tracked.
                fragment.analyticsTracker.updateIdentity(true)
                fragment.analyticsTracker
                    .trackAction(screenName = fragment.getString(R.string.profile_title),
                        actionType = "loginSuccess",
                        actionName = "Login success")
            }
            is Resource.FailureSummary<*> -> {
                // ProfileErrorAction is used only if the handler falls back to its generic path.
                fragment.handleUserProfileFailure(
                    failure = result.failure,
                    genericErrorHandler = ProfileErrorAction(this)
                )
                fragment.hideLoading()
                fragment.analyticsTracker.trackAction(screenName = fragment.getString(R.string.profile_title),
                    actionType = "loginFailed",
                    actionName = "Login failure")
            }
        }
    }
}
