package app.base

import androidx.navigation.fragment.NavHostFragment
import app.account.ui.UserProfileErrorFragment
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.domain.login.LoginManager

/**
 * Shows the profile error dialog after a failed profile load in MainActivity; retry closes it and
 * opens the login page again.
 */
class ProfileErrorDialogAction(private val owner: ProfileObserver<*>) : () -> Unit {

    override fun invoke() {
        val activity = owner.activity
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val userProfileErrorFragment = UserProfileErrorFragment()
        userProfileErrorFragment.onRetry = {
            userProfileErrorFragment.dismiss()
            activity.startActivityForResult(
                activity.loginViewModel.getLoginIntent(LoginManager.LoginPageOptions.LOGIN),
                101
            )
        }
        userProfileErrorFragment.show(navHostFragment.childFragmentManager, "user_profile_error_dialog")
    }
}
