/*
 * Declares the stored operations on user accounts: listing, inserting and deleting them, saving an
 * account's auth state, and finding or setting which account is active.
 */
package app.account.store

import com.symetia.android.myt.services.model.UserAccount
import net.openid.appauth.AuthState

interface UserAccountDao {
    fun getAll(): List<UserAccount>

    fun updateAuthState(name: String?, authstate: AuthState?): Int

    fun deleteAccounts(accounts: List<UserAccount>): Int

    fun insert(account: UserAccount)

    fun delete()

    fun findByActiveState(activeState: Boolean): UserAccount?

    fun updateActiveStateByName(activeState: Boolean, name: String?): Int

    fun setAllActiveState(activeState: Boolean)
}
