/*
 * It is the generic login-failure handler. If push deep-link data is waiting, it emits a push
 * deep-link event. It then shows an error dialog whose retry relaunches login.
 */
package app.account.login

import app.account.ui.UserProfileErrorFragment
import com.symetia.android.myt.services.model.EventType

class ProfileErrorAction(
    val owner: LoginResultObserver<*>
) : () -> Unit {
    override fun invoke() {
        val fragment = owner.fragment
        if (fragment.sharedPreferences.contains("deep_link_data_userId")) {
            // This passes true, where navigateAfterLogin passes false for the same event type.
            fragment.eventViewModel.eventLiveData.value = com.symetia.android.myt.services.model.Event(
                    EventType.HANDLE_PUSH_DEEPLINK,
                    true
                )
        }
        val userProfileErrorFragment = UserProfileErrorFragment()
        // The dialog is handed to the action so that the action can dismiss it before relaunching.
        userProfileErrorFragment.onRetry = DialogDismissAction(userProfileErrorFragment, this)
        userProfileErrorFragment.show(
            fragment.childFragmentManager,
            "user_profile_error_dialog"
        )
    }
}
