package app.inject.factories.offers

import com.symetia.android.myt.services.model.UserAccount
import app.account.store.AccountComparator
import app.account.store.UserRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.repository.Failure

class SortedAccountsUseCase(private val userRepository: UserRepository) :
    UseCase<List<UserAccount>?, Unit>() {


    override suspend fun execute(params: Unit, forceUpdate: Boolean): Either<Failure, List<UserAccount>?> {
        val accountDb = userRepository.accountDb
        // Loads every stored account and orders it with AccountComparator, which is given the
        // database itself for its comparisons.
        val list = accountDb.userAccountDao.run { this.getAll() }.sortedWith(
            AccountComparator(accountDb)
        )
        return Either.Success(list)
    }
}
