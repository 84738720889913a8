/*
 * Loads MSISDN customer holdings and stores them on the user account manager, gated by a saved
 * preference flag that defaults to true. While the flag is set, the repository callback forwards
 * loading states unchanged. A 403 server error saves the flag as false, and data is written into
 * the existing account details or into a new placeholder. Once the flag is false, each call
 * reports NotValidSimRangeError without reaching the repository. preferences must be assigned
 * before execute runs.
 */
package app.customer.update

import android.content.SharedPreferences
import app.account.store.UserAccountManager
import app.msisdn.auth.MsisdnRepository
import app.usage.UsageRepository
import app.usecase.base.ResilienceUseCase
import app.util.Either
import com.symetia.android.myt.services.model.CustomerHoldings
import com.symetia.android.myt.services.model.MsisdnUserAccountDetails
import com.symetia.android.myt.services.model.NetIdTokenResponse
import com.symetia.android.myt.services.repository.Failure

class MsisdnCustomerHoldingsUseCase(
    private val userAccountManager: UserAccountManager,
    private val msisdnRepository: MsisdnRepository,
    usageRepository: UsageRepository
) : ResilienceUseCase<CustomerHoldings?, MsisdnCustomerHoldingsRequest>() {

    lateinit var preferences: SharedPreferences

    override suspend fun execute(params: MsisdnCustomerHoldingsRequest, forceRefresh: Boolean) {
        if (preferences.getBoolean("VALID_BOOST_MSISDN_RANGE", true)) {
            msisdnRepository.msisdnCustomerHoldings(params.source, forceRefresh,params.shortCacheTime, { result ->
                when(result) {
                    is Either.LoadingResult -> updateData(result)
                    is Either.Error -> {
                        val error = result.failure
                        // Only a ServerError with status 403 clears the flag. A 500, for example,
                        // is forwarded, but later calls still reach the repository.
                        if((error is Failure.ServerError) && error.statusCode == 403) {
                            preferences.edit().putBoolean("VALID_BOOST_MSISDN_RANGE", false).apply()
                        }
                        updateData(Either.Error(error, result.hasCache))

                    }
                    else -> {
                        val msisdnUserDetails = userAccountManager.msisdnDetails
                        // This placeholder is built on every success but is stored only when
                        // msisdnDetails is null.
                        val dummyMsisdnUserAccountDetails = MsisdnUserAccountDetails(
                            NetIdTokenResponse(
                                "", null, 300)
                        )
                        dummyMsisdnUserAccountDetails.customerHoldings = result.data() as CustomerHoldings
                        val details = msisdnUserDetails?.apply { customerHoldings = result.data() as CustomerHoldings }
                            ?: dummyMsisdnUserAccountDetails
                        userAccountManager.msisdnDetails = details
                        // Observers are notified after msisdnDetails is updated, so they can
                        // already read the new holdings.
                        updateData(result)
                    }
                }
            })
        } else {
            updateData(Either.Error(Failure.NotValidSimRangeError()))
        }
    }
}
