/*
 * Leaves only the "NorriRixKey" alias in the Android key store, opens the repository database off
 * the main thread through the app component, and then checks the key store and preferences.
 */
package app.cache.db

import androidx.preference.PreferenceManager
import app.cms.events.KeyStoreManager
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.data.offMain
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyStore

@RunWith(RobolectricTestRunner::class)
class EncryptedDatabaseHookTest {

    @Test
    fun databaseUnderTheOldKeyIsReKeyedWithTheNewOneOnOpen() {
        val app = freshApp()
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // With any existing entry removed, the alias can be present afterwards only if opening the
        // database created it.
        if (keyStore.containsAlias("MyBoostV2Key")) keyStore.deleteEntry("MyBoostV2Key")
        KeyStoreManager(app).createKey("NorriRixKey")
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)

        // DatabaseProvider opens it with the old key and marks it for clean-up; the hook re-keys it and clears the mark.
        offMain { app.component.repositoryProvider.get().getByKey("any") }

        assertTrue(keyStore.containsAlias("MyBoostV2Key"))
        assertTrue(preferences.getBoolean("isChangePasswordDone", false))
        assertFalse(preferences.getBoolean("SHOULD_CLEAN_UP_DB", true))
        keyStore.deleteEntry("NorriRixKey")
    }
}
