/*
 * Marks the given account as the only active one and returns, always as Success, the row count
 * from the second DAO update.
 */
package app.inject.factories.offers

import app.account.store.UserRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure

class SelectAccountUseCase(private val userRepository: UserRepository) :
    UseCase<Int, UserAccount>() {

    override suspend fun execute(params: UserAccount, forceUpdate: Boolean): Either<Failure, Int> {
        val updatedCount = userRepository.userAccountDbDS.run {
            // Every row is cleared first so that no previously active account stays active.
            userAccountDao.setAllActiveState(false)
            userAccountDao.updateActiveStateByName(true, params.userName)
        }
        return Either.Success(updatedCount)
    }
}
