/*
 * Default failure callback for fetchCustomerHoldings; it discards every failure.
 */
package app.account.login

import com.symetia.android.myt.services.repository.Failure

object NoOpFailureHandler : (Failure) -> Unit {
    override fun invoke(failure: Failure) = Unit
}
