package app.account.login

import app.util.Either
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.repository.Failure

//Login response
class LoginResultHandler(
    val loginViewModel: LoginViewModel,
    val account: UserAccount,
    val isRetry: Boolean
) : (Either<Failure, Any?>) -> Unit {

    /**
     * Runs whether saving succeeded or failed; these handlers take over the holdings observer.
     */
    override fun invoke(value: Either<Failure, Any?>) {
        loginViewModel.fetchCustomerHoldings(
            isSwipeRefresh = true,
            failureBlock = ProfileFailureHandler(parent = this),
            successBlock = ProfileSuccessHandler(parent = this),
            isMISIDCheckRequired = isRetry,
            source = "Login"
        )
    }

}
