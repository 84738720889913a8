/*
 * Loads MSISDN user names for the id in params, and reports the outcome through
 * ResilienceUseCase's updateData callback rather than a return value.
 */
package app.inject.factories.cart

import app.account.store.UserAccountManager
import app.msisdn.auth.MsisdnRepository
import app.usecase.base.ResilienceUseCase
import app.util.Either
import com.symetia.android.myt.services.model.MsisdnUserNamesResponse

class MsisdnUserNamesUseCase(
    private val userAccountManager: UserAccountManager,
    private val msisdnRepository: MsisdnRepository
) : ResilienceUseCase<Any?, String>(){

    override suspend fun execute(params: String, forceRefresh: Boolean) {
        // The second argument is fixed to false whatever forceRefresh holds.
        msisdnRepository.msisdnUserNames(params, false) { data ->
            if(data is Either.Success) {
                val userName = (data.data as MsisdnUserNamesResponse).profile
                userAccountManager.msisdnDetails?.msisdnProfileList = userName
            }
            // Runs for success and failure alike, after the store, so observers see the saved
            // profile.
            updateData(data)
        }
    }
}
