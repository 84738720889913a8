/*
 * Keeps one process-wide Room database opened through SQLCipher, with a passphrase built from the
 * given password. getInstance builds it once under a lock and returns the same object afterwards.
 * Password, preferences and context therefore only matter on the first call.
 */
package com.dalvevan.mobile.norririx.data

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import androidx.room.RoomDatabase
import app.cache.db.CmsDatabaseCallback
import app.cache.db.EncryptedDatabaseHook
import com.symetia.android.myt.services.repository.BaseDatabase
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

abstract class NorriRixDatabase : BaseDatabase() {


    companion object {

        @Volatile
        private var INSTANCE: NorriRixDatabase? = null

        fun getInstance(context: Context, password: String, preferences: SharedPreferences): NorriRixDatabase {

            //Double checked locking
            return INSTANCE ?: synchronized(this) {
                // The second check inside the lock stops two threads that both saw null from
                // building two databases. @Volatile makes the stored instance visible to the
                // unlocked read.
                INSTANCE ?: run {

                    // The password's characters become the SQLCipher key bytes. The password is
                    // also handed to CmsDatabaseCallback.
                    val passphrase = SQLiteDatabase.getBytes(password.toCharArray())
                    val hook = EncryptedDatabaseHook(preferences, context)
                    val factory = SupportFactory(passphrase, hook)

                    Room.databaseBuilder(context, NorriRixDatabase::class.java, "myboostdb")
                        .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                        .openHelperFactory(factory)
                        .addCallback(CmsDatabaseCallback(password, context))
                        .build()
                        .also { localInstance ->
                            INSTANCE = localInstance
                        }
                }
            }
        }
    }
}
