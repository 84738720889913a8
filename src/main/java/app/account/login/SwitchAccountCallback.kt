/*
 * It finishes an account switch for LastLoginDecryptor. The Either it receives is not inspected:
 * each time it is called, it stores the account and publishes it.
 */
package app.account.login

import app.util.Either
import com.symetia.android.myt.services.model.UserAccount
import com.symetia.android.myt.services.model.UserAccountAndProfiles

class SwitchAccountCallback(
    private val account: UserAccount,
    private val owner: LastLoginDecryptor
) : (Either<*, *>) -> Unit {
    override fun invoke(it: Either<*, *>) {
        val loginViewModel = this.owner.owner.source.loginViewModel
        // The account manager is updated before LiveData, so observers see state that is already
        // consistent.
        loginViewModel.userAccountManager.accountAndProfiles = UserAccountAndProfiles(account)
        loginViewModel.userAccountLiveData.value = account
    }
}
