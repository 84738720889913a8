/*
 * Failure callback for the holdings fetch after login; it publishes the failure as a
 * FailureSummary result.
 */
package app.account.login

import app.cms.events.Resource
import com.symetia.android.myt.services.repository.Failure

class ProfileFailureHandler(val parent: LoginResultHandler) :
    (Failure) -> Unit {

    override fun invoke(failure: Failure) {
        parent.loginViewModel.userAccountResultLiveData.value =
            Resource.FailureSummary(failure)
    }
}
