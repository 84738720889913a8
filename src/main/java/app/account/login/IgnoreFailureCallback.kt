/*
 * It drops any failure, leaving all state as it was.
 */
package app.account.login

import com.symetia.android.myt.services.repository.Failure

object IgnoreFailureCallback : (Failure) -> Unit {
    override fun invoke(it: Failure) {
    }
}
