/*
 * Refreshes the token for the given user account by delegating to the user repository and
 * returning its Either as is; forceRefresh is ignored.
 */
package app.inject.factories.core

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.account.store.UserRepository
import app.usecase.base.UseCase
import com.symetia.android.myt.services.model.UserAccount

class UserAccountUseCase(val userRepository: UserRepository) :
    UseCase<Any?, UserAccount>() {
    override suspend fun execute(params: UserAccount, forceRefresh: Boolean): Either<Failure, Any?> =
        userRepository.refreshToken(params)
}
