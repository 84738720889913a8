/*
 * Sends the user back to sign-in after a password change. It sets the login hint to the current
 * account's user name, navigates to the login destination with the back stack cleared, and then
 * dismisses the success dialog.
 */
package app.account.ui

import androidx.navigation.fragment.findNavController
import app.login.nav.LoginDestClearStack
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.NavMenu
import com.dalvevan.mobile.norririx.profile.SignInDetailsFragment

class SignInAccountUpdateAction(
    private val fragment: SignInDetailsFragment,
    private val dialog: PasswordChangeSuccessFragment
) : () -> Unit {

    override fun invoke() {
        // Null when no account or user account is loaded, so the login screen then gets no hint.
        fragment.loginViewModel.loginManager.loginHint = fragment.userAccountManager.accountAndProfiles?.userAccount?.userName
        fragment.findNavController().navigate(
            LoginDestClearStack(
                selectedNavItem = (fragment.activity as? MainActivity)?.selectedNavMenu ?: NavMenu.SERVICES,
                savedAccount = true,
                userAccount = fragment.loginViewModel.loginManager.loginHint,
                serviceNumber = null,
                service = null,
                provider = null
            )
        )
        dialog.dismiss()
    }

}
