package app.inject.factories.core

import app.account.store.UserRepository
import app.usecase.base.UseCase
import com.symetia.android.myt.services.model.UserAccount

class UserAccountUseCase(private val userRepository: UserRepository) :
    UseCase<UserAccount, Any?>() {
    /**
     * Delegates the refresh to the repository with the whole account; forceRefresh is ignored.
     */
    override suspend fun execute(params: UserAccount, forceRefresh: Boolean) =
        userRepository.refreshToken(params)
}
