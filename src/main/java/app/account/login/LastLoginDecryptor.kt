/*
 * It restores the last signed-in account from a list of accounts. It reads the encrypted user name
 * saved in shared preferences and decrypts it with the view model's cipher and key. Then it either
 * switches to the matching account or clears the current one.
 */
package app.account.login

import android.os.Build
import android.util.Base64
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.symetia.android.myt.services.model.UserAccount
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher

class LastLoginDecryptor(
    val owner: EitherResultHandler
) : (List<UserAccount>?) -> Unit {
    override fun invoke(accountList: List<UserAccount>?) {
        val loginViewModel = owner.source.loginViewModel
        val sharedPreferences = loginViewModel.sharedPreferences
        val util = loginViewModel.encryptionUtil
        val lastLoggedInLoginId: String =
            sharedPreferences.getString("LAST_LOGIN_USERNAME", "") ?: ""
        // Locking on util keeps the shared cipher from being initialised by two threads at once.
        val decryptedText: String = synchronized(util) {
            if (lastLoggedInLoginId.isEmpty()) {
                ""
            } else {
                // A null cipher, or any exception while decrypting, falls back to the stored text
                // unchanged; the exception is logged to Crashlytics.
                val cipher: Cipher? = util.getCipher()
                cipher?.let {
                    try {
                        val key = util.getKey()
                        // On API 28 and above, getKey is cast to PrivateKey. Below that, it is
                        // treated as a KeyStore.PrivateKeyEntry.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            it.init(Cipher.DECRYPT_MODE, key as PrivateKey)
                        } else {
                            it.init(Cipher.DECRYPT_MODE, (key as KeyStore.PrivateKeyEntry).privateKey)
                        }
                        // The stored value is Base64 without line wraps.
                        String(it.doFinal(Base64.decode(lastLoggedInLoginId, Base64.NO_WRAP)))
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance()
                            .log("Failed to decrypt, returning the same key")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        lastLoggedInLoginId
                    }
                } ?: lastLoggedInLoginId
            }
        }
        val userAccount = accountList?.find { it.userName == decryptedText }
        // When no account matches, the stored account is cleared and null is published to
        // observers.
        if (userAccount == null) {
            loginViewModel.userAccountManager.accountAndProfiles = null
            loginViewModel.userAccountLiveData.value = null as UserAccount?
        } else {
            // On a match, the switch runs, and SwitchAccountCallback records the account when it
            // responds.
            loginViewModel.switchUserAccount.invoke(
                params = userAccount,
                onResponse = SwitchAccountCallback(userAccount, this)
            )
        }
    }
}
