package app.account.login

import app.cms.events.Resource
import com.symetia.android.myt.services.repository.Failure

/**
 * A failed save of the account reaches the sign-in screens as a failed profile result.
 */
class SaveUserFailureHandler(val parent: LoginViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        // Uses setValue, so this must run on the main thread.
        parent.userAccountResultLiveData.value = Resource.FailureSummary(failure)
    }
}
