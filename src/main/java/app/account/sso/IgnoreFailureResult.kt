package app.account.sso

import com.symetia.android.myt.services.repository.Failure

/**
 * Named class for left-side of fold: handles SSO request failures silently.
 */
object IgnoreFailureResult : (Failure) -> Unit {
    /**
     * No logging or retry happens; the failure is simply dropped.
     */
    override fun invoke(failure: Failure) {
        // SSO token request failure - silently ignored
    }
}
