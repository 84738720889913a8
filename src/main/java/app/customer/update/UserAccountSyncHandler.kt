/*
 * Syncs the active user account with its customer profile, associated contacts and service
 * holdings, storing each on the shared userAccountManager.accountAndProfiles. The steps run in a
 * fixed chain: read the active account from the database, stop if it is absent or lacks authState,
 * then fetch the profile. Inside the profile callback it requests associated contacts for account
 * owners and then the holdings for the joined customer account ids. Account, profile and holdings
 * outcomes go through updateData, while the contacts outcome only posts a PROFILE_BADGE event on
 * the bus.
 */
package app.customer.update

import com.symetia.android.myt.services.model.CustomerHoldings
import app.account.store.UserAccountManager
import app.account.store.UserRepository
import app.cms.api.CustomerRepository
import app.usecase.base.ResilienceUseCase
import app.util.Either
import com.symetia.android.myt.services.model.Event
import com.symetia.android.myt.services.model.EventType
import com.symetia.android.myt.services.model.SimpleLiveDataEventBus
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.model.UserAccountAndProfiles
import com.symetia.android.myt.services.repository.Failure

class UserAccountSyncHandler constructor(
    private val userAccountManager: UserAccountManager,
    private val userRepo: UserRepository,
    private val customerRepo: CustomerRepository,
    private val eventSelectionBus: SimpleLiveDataEventBus
) : ResilienceUseCase<CustomerHoldings?, CustomerHoldingsAndUserProfileRequest>() {

    override suspend fun execute(params: CustomerHoldingsAndUserProfileRequest, forceRefresh: Boolean) {
        val userAccount = userRepo.userAccountDbDS.userAccountDao.findByActiveState(true)
        val userAccountResult: Either<Failure, UserAccount> = if (userAccount != null) {
            Either.Success(userAccount)
        } else {
            Either.Error(Failure.DatabaseError())
        }

        when (userAccountResult) {
            is Either.Success -> {
                // This replaces any previously held accountAndProfiles with a fresh one built from
                // the database account. Later copy calls therefore start from this account.
                userAccountManager.accountAndProfiles = UserAccountAndProfiles(userAccountResult.data)
            }
            is Either.Error -> return updateData(Either.Error(userAccountResult.failure))
            else -> {}
        }

        // An account whose authState is null is rejected before any network call and is reported
        // as a database error.
        if ((userAccountResult as Either.Success).data.authState == null) {
            return updateData(Either.Error(Failure.DatabaseError("revoked user with authstate null")))
        }

        // Loading and error results return early from this callback. As a result, contacts and
        // holdings are requested only after a successful profile result.
        customerRepo.getCustomerProfile(userAccountResult.data.userName, params.source, forceRefresh) { customerProfileResult ->
            when (customerProfileResult) {
                is Either.LoadingResult -> return@getCustomerProfile updateData(Either.LoadingResult)
                is Either.Error -> return@getCustomerProfile updateData(Either.Error(customerProfileResult.failure, customerProfileResult.hasCache))
                else -> userAccountManager.accountAndProfiles = userAccountManager.accountAndProfiles?.copy(customerProfile = (customerProfileResult as Either.Success).data)
            }
            // Only account owners trigger the associated-contacts request. Its success and its
            // error both post the same PROFILE_BADGE event with null data.
            if (userAccountManager.accountAndProfiles?.isAccountOwner == true) {
                customerRepo.associatedContacts(
                    userAccountManager.accountAndProfiles!!.accountOwnerAccountUUIDs,
                    params.source, forceRefresh
                ) { associatedContactsResult ->
                    when (associatedContactsResult) {
                        is Either.Success -> {
                            // Only the first customer account is kept. A null or empty list leaves
                            // accountOwnerCustomerAccount unchanged.
                            if (!associatedContactsResult.data.customerAccounts.isNullOrEmpty()) {
                                userAccountManager.accountAndProfiles?.accountOwnerCustomerAccount =
                                    associatedContactsResult.data.customerAccounts?.first()
                            }
                            eventSelectionBus.eventLiveData.postValue(Event(EventType.PROFILE_BADGE, null))
                        }
                        is Either.Error -> eventSelectionBus.eventLiveData.postValue(Event(EventType.PROFILE_BADGE, null))
                        else -> {}
                    }
                }
            }
            // Builds a comma-separated id list: for example, accounts A1, B2 and C3 give
            // "A1,B2,C3". A null or empty list gives an empty string, which is still passed to
            // services.
            val sb = StringBuilder()
            userAccountManager.accountAndProfiles?.customerAccounts?.takeIf { it.isNotEmpty() }?.forEach { account ->
                if (sb.isEmpty()) {
                    sb.append(account.customerAccountId)
                } else {
                    sb.append(",${account.customerAccountId}")
                }
            }
            val accountIds = sb.toString()

            customerRepo.services(accountIds, params.source, forceRefresh, params.shortCacheTime) { customerHoldingsAndUserProfileResult ->
                when (customerHoldingsAndUserProfileResult) {
                    is Either.LoadingResult -> updateData(Either.LoadingResult)
                    is Either.Error -> {
                        // After login a failed holdings fetch is still reported as success, keeping only the retry flag
                        if (params.isFromLogin) {
                            // This Success carries null data, so customerHoldings on the account
                            // manager is not updated.
                            updateData(Either.Success(null, customerHoldingsAndUserProfileResult.hasCache))
                        } else {
                            updateData(Either.Error(customerHoldingsAndUserProfileResult.failure, customerHoldingsAndUserProfileResult.hasCache))
                        }
                    }
                    else -> {
                        // Holdings are stored on the account manager before the result goes to
                        // updateData, so they are already in place when it runs.
                        userAccountManager.accountAndProfiles?.customerHoldings = (customerHoldingsAndUserProfileResult as Either.Success).data
                        updateData(customerHoldingsAndUserProfileResult)
                    }
                }
            }
        }

    }

}
