/*
 * Success callback for the holdings fetch after login; it publishes the logged-in account as
 * FlaggedData.
 */
package app.account.login

import app.cms.events.Resource

class ProfileSuccessHandler(val parent: LoginResultHandler) : (() -> Unit) {

    override fun invoke() {
        parent.loginViewModel.userAccountResultLiveData.value =
            Resource.FlaggedData(parent.account)
    }
}
