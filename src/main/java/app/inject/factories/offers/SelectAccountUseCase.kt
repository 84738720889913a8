package app.inject.factories.offers

import app.account.store.UserRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure

class SelectAccountUseCase(private val userRepository: UserRepository) :
    UseCase<Int, UserAccount>() {

    override suspend fun execute(params: UserAccount, forceUpdate: Boolean): Either<Failure, Int> {
        val updatedCount = userRepository.accountDb.run {
            // Deselect all first, then select by userName. The count is zero when no row matches,
            // yet Success is still returned.
            userAccountDao.updateAllSelected(false)
            userAccountDao.updateSelected(true, params.userName)
        }
        return Either.Success(updatedCount)
    }
}
