package app.inject.factories.offers

import app.account.store.UserRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure

class AccountListUseCase(private val userRepository: UserRepository) :
    UseCase<List<Account>, List<UserAccount>>() {


    /**
     * Always returns Success. The DAO conversion result is wrapped without any check, so an empty
     * params list still succeeds.
     */
    override suspend fun execute(params: List<UserAccount>, forceUpdate: Boolean): Either<Failure, List<Account>> {
        val accountDb = userRepository.accountDb
        val list = accountDb.userAccountDao.let { userAccountDao ->
            params.let {
                userAccountDao.toAccountList(it)
            }
        }
        return Either.Success(list)
    }
}
