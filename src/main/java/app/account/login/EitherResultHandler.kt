package app.account.login

import app.util.Either

class EitherResultHandler(
    val source: EitherSource
) : (Either<*, *>) -> Unit {
    /**
     * Failures go to IgnoreFailureCallback, and a success value goes to LastLoginDecryptor.
     */
    override fun invoke(eitherObj: Either<*, *>) {
        eitherObj.fold(IgnoreFailureCallback, LastLoginDecryptor(this))
    }
}
