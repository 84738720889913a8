package app.inject.factories.offers

import app.account.store.UserRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure

class AccountListUseCase(private val userRepository: UserRepository) :
    UseCase<Int, List<UserAccount>>() {


    /**
     * Always returns Success. The count of deleted rows is wrapped without any check, so an empty
     * params list still succeeds.
     */
    override suspend fun execute(params: List<UserAccount>, forceUpdate: Boolean): Either<Failure, Int> {
        val accountDb = userRepository.userAccountDbDS
        val deletedCount = accountDb.userAccountDao.let { userAccountDao ->
            params.let {
                userAccountDao.deleteAccounts(it)
            }
        }
        return Either.Success(deletedCount)
    }
}
