/*
 * Stores the given account after marking every existing account inactive, then reports Success
 * with no value.
 */
package app.inject.factories.offers

import app.account.store.UserRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure

class UpdateAccountUseCase(private val userRepository: UserRepository) :
    UseCase<Unit, UserAccount>() {


    override suspend fun execute(params: UserAccount, forceUpdate: Boolean): Either<Failure, Unit> {
        userRepository.userAccountDbDS.run {
            // This must run before the insert. In the reverse order, the newly inserted row would
            // be deactivated as well.
            userAccountDao.setAllActiveState(false)
            userAccountDao.insert(params)
        }
        return Either.Success(Unit)
    }
}
