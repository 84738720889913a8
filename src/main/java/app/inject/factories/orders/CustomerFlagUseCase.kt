/*
 * Writes one boolean flag for a customer through the service DAO. The user id, flag key and flag
 * text arrive as positional strings.
 */
package app.inject.factories.orders

import app.cms.api.CustomerRepository
import app.usecase.base.UseCase
import app.util.Either
import com.symetia.android.myt.services.repository.Failure

class CustomerFlagUseCase(private val customerRepository: CustomerRepository) :
    UseCase<Unit, Array<out String>>() {

    /**
     * Needs at least three entries. Fewer entries throw an index exception before the database is
     * touched.
     */
    override suspend fun execute(params: Array<out String>, forceUpdate: Boolean): Either<Failure, Unit> {
        val userId = params[0]
        val flagKey = params[1]
        // Kotlin's toBoolean gives true only for "true", ignoring case. Any other text, such as
        // "1" or "yes", stores false.
        val flagValue = params[2].toBoolean()
        val updatedCount = customerRepository.databaseDataSource.baseDatabase.serviceDao()
            .update(userId, flagKey, flagValue)
        // When no row matched, the update count is 0 and the result is a DatabaseError.
        return if(updatedCount > 0) Either.Success(Unit) else Either.Error(Failure.DatabaseError())
    }
}
