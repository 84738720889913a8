/*
 * Accepts a Failure and does nothing with it, returning Unit.
 */
package app.account.login

import com.symetia.android.myt.services.repository.Failure

object IgnoreFailure : (Failure) -> Unit {
    override fun invoke(failure: Failure) = Unit
}
