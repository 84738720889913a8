/*
 * Ignores the Either it is given and builds the account's profile from a stored user-profile
 * response found through LoopBackResponses. The raw response is parsed with Gson as
 * ServiceResponse<CustomerProfile>, and its data is paired with the constructor's user account in
 * the view model's account manager.
 */
package app.account.login

import app.loopback.LoopBackResponses
import app.util.Either
import app.util.GsonHolder
import com.symetia.android.myt.services.model.CustomerProfile
import com.symetia.android.myt.services.model.ServiceResponse
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.model.UserAccountAndProfiles

class UserProfileLoader(
    val viewModel: LoginViewModel,
    val userAccount: UserAccount,
): (Either<*, *>) -> Unit {
    override fun invoke(it: Either<*, *>) {
        val profileRawData = LoopBackResponses.findResponse("/presentation/v1/mytelstra-mobile/dashboard/user-profile")
        val customerProfileResponse = GsonHolder.gson.fromJson<ServiceResponse<CustomerProfile>>(
            profileRawData, CustomerProfileResponseType().type
        )

        val customerProfile = customerProfileResponse.data

        viewModel.run {
            userAccountManager.accountAndProfiles = UserAccountAndProfiles(
                userAccount = userAccount,
                customerProfile = customerProfile
            )
            // The account manager is set first, so observers of userAccountLiveData that read
            // accountAndProfiles already see the new pair.
            userAccountLiveData.value = userAccount
        }
    }
}
