/*
 * Logs each Failure it receives through the repository's logi call, prefixed as a database
 * response failure, with an empty argument array.
 */
package app.account.login

import com.symetia.android.myt.services.repository.Failure

class DatabaseFailureLogger(val repository: ProfileRepository) : Function1<Failure, Unit> {
    override fun invoke(failure: Failure) {
        repository.logi("Database Response Fail : $failure", arrayOf())
    }
}
