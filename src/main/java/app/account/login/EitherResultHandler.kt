/*
 * It splits an Either result: a failure goes to IgnoreFailureCallback, and a user-account list
 * goes to LastLoginDecryptor.
 */
package app.account.login

import com.symetia.android.myt.services.repository.Failure
import com.symetia.android.myt.services.model.UserAccount
import app.util.Either

class EitherResultHandler(
    val source: EitherSource
) : (Either<Failure, List<UserAccount>?>) -> Unit {
    override fun invoke(eitherObj: Either<Failure, List<UserAccount>?>) {
        // fold runs exactly one branch.
        eitherObj.fold(IgnoreFailureCallback, LastLoginDecryptor(this))
    }
}
