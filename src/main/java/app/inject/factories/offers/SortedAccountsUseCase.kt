/*
 * Reads every stored account and returns it, always as Success, in the order given by
 * ActiveStateComparator, which is built from the same database source.
 */
package app.inject.factories.offers

import com.symetia.android.myt.services.model.UserAccount
import app.account.store.ActiveStateComparator
import app.account.store.UserRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.repository.Failure

class SortedAccountsUseCase(private val userRepository: UserRepository) :
    UseCase<List<UserAccount>?, Unit>() {


    /**
     * Neither the Unit params nor forceUpdate affects the result.
     */
    override suspend fun execute(params: Unit, forceUpdate: Boolean): Either<Failure, List<UserAccount>?> {
        val accountDb = userRepository.userAccountDbDS
        // Loads every stored account and orders it with ActiveStateComparator, which is given the
        // DAOs themselves.
        val list = accountDb.userAccountDao.run { this.getAll() }.sortedWith(
            ActiveStateComparator(accountDb)
        )
        // This list is never null here, even though the result type allows null.
        return Either.Success(list)
    }
}
