/*
 * Fetches an MSISDN token in one network call: execute builds the token request on the auth
 * repository's API and passes it to the same data source's callApi, returning that Either of
 * Failure or result as is.
 */
package app.inject.factories.cart

import com.symetia.android.myt.services.repository.Failure
import app.util.Either
import app.account.store.UserAccountManager
import app.cache.UserScopedCache
import app.msisdn.auth.MsisdnAuthRepository
import app.usecase.base.UseCase

class MsisdnTokenUseCase(
    val userAccountManager: UserAccountManager,
    val msisdnTokenAuthRepository: MsisdnAuthRepository,
    val databaseDataSource: UserScopedCache
) : UseCase<Any?, Unit>() {

    private val tag = MsisdnTokenUseCase::class.java.name

    /**
     * The fields asked for are sent as one comma-separated string, and the success type is Any?,
     * so callers must cast the data themselves.
     */
    override suspend fun execute(params: Unit, forceRefresh: Boolean): Either<Failure, Any?> =
        msisdnTokenAuthRepository.msisdnNetworkDataSource.callApi(
            msisdnTokenAuthRepository.msisdnNetworkDataSource.msisdnAuthApi.getMsisdnToken("phone,imei,imsi")
        )
}
