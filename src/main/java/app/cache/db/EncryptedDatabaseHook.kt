package app.cache.db

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.cms.events.KeyStoreManager
import com.dalvevan.mobile.norririx.data.NotAbleToOpenDBException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.KeyStore
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook

class EncryptedDatabaseHook(val preferences: SharedPreferences, val appContext: Context) : SQLiteDatabaseHook {
    @SuppressLint("ApplySharedPref")
    override fun postKey(database: SQLiteDatabase) {
        // Stays empty when rawQuery returns null; that value matches neither branch, so the hook
        // does nothing.
        var str = ""
        val cursor = database.rawQuery("PRAGMA cipher_migrate", arrayOf<String>())
        if (cursor != null) {
            cursor.moveToFirst()
            str = cursor.getString(0)
            cursor.close()
        }
        // The re-key needs result "0" and an unset isChangePasswordDone flag, so it runs only once
        // until preferences are cleared.
        if (str == "0" && !preferences.getBoolean("isChangePasswordDone", false)) {
            // Re-key the database once with the V2 key.
            val keyStoreManager = KeyStoreManager(appContext)
            // The flag is written only after changePassword returns, so if it throws, the re-key
            // is tried again on the next open.
            database.changePassword(keyStoreManager.encryptString("MyMjYNhTBgRKey", "MyBoostV2Key", keyStoreManager.createKey("MyBoostV2Key")))
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putBoolean("isChangePasswordDone", true)
            editor.apply()
            // Resets the cleanup request so that the second branch cannot fire on a later open.
            val editorRemoveShouldCleanUpDBAfterDataDB: SharedPreferences.Editor = preferences.edit()
            editorRemoveShouldCleanUpDBAfterDataDB.putBoolean("SHOULD_CLEAN_UP_DB", false)
            editorRemoveShouldCleanUpDBAfterDataDB.apply()
        } else if (str == "1" && preferences.getBoolean("SHOULD_CLEAN_UP_DB", false) && !preferences.getBoolean("IS_USING_CONTEXT_STRING", false)) {
            // The database cannot be opened: wipe preferences, database and key aliases, then exit.
            val ex = NotAbleToOpenDBException("DB could not be opened, Dead end, cleaning up data and exiting")
            FirebaseCrashlytics.getInstance().log("Clearing DB, Preferences and Aliases")
            FirebaseCrashlytics.getInstance().recordException(ex)
            // commit writes synchronously, unlike apply, so the cleared preferences are persisted
            // before System.exit.
            preferences.edit().clear().commit()
            appContext.deleteDatabase("myboostdb")
            val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
            // An AndroidKeyStore instance must be loaded before its aliases can be queried or
            // deleted.
            keyStore.load(null)
            if (keyStore.containsAlias("NorriRixKey")) keyStore.deleteEntry("NorriRixKey")
            if (keyStore.containsAlias("MyBoostV2Key")) keyStore.deleteEntry("MyBoostV2Key")
            System.exit(0)
        }
    }

    override fun preKey(database: SQLiteDatabase) {}
}
