/*
 * Both success and failure of the user-name lookup end in onLoginComplete, so login completion
 * never waits on the lookup's outcome; Loading is ignored.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.cms.events.Resource

class SignInResultObserver<T>(
    private val fragment: AbstractSignInFragment
    ) : Observer<T> {
    override fun onChanged(result: T) {
        when (result) {
            is Resource.FlaggedData<*> ->
                fragment.onLoginComplete()
            is Resource.FailureSummary<*> ->
                fragment.onLoginComplete()
        }
    }
}
