package app.inject.factories.core

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.account.store.UserRepository
import app.usecase.base.UseCase
import com.symetia.android.myt.services.model.UserAccount

class LogoutUserUseCase(private val userRepository: UserRepository) :
    UseCase<Any?, UserAccount>() {
    /**
     * A null authState or refresh token makes the cast throw before the logout request is sent.
     */
    override suspend fun execute(params: UserAccount, forceRefresh: Boolean): Either<Failure, Any?> =
        userRepository.userNetworkRepo.let { dataSource ->
            dataSource.callApi(dataSource.oAuthApi.logoutUser(hashMapOf(
                        "client_id" to "CLIENT_ID_PLACEHOLDER",
                        "token" to (params.authState?.refreshToken as String))))
        }
}
