/*
 * When run as a retry callback, it closes the error dialog and starts the login activity again.
 */
package app.account.login

import app.account.ui.UserProfileErrorFragment

class DialogDismissAction(
    private val dialog: UserProfileErrorFragment,
    private val owner: ProfileErrorAction
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        owner.owner.fragment.launchLoginActivity()
    }
}
