/*
 * Room callback whose creation hook hands population of a new database to WorkManager. The
 * one-time request carries mode INIT and the database key as input data for the worker. onCreate
 * returns as soon as the request is queued and does not wait for the worker to run.
 */
package app.cache.db

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dalvevan.mobile.norririx.data.CmsDatabaseWorker

class CmsDatabaseCallback(private val databaseKey: String, private val appContext: Context) : RoomDatabase.Callback() {
    // Seeds the freshly created database in the background.
    override fun onCreate(db: SupportSQLiteDatabase) {
        WorkManager.getInstance(appContext).enqueue(OneTimeWorkRequest
                    .Builder(CmsDatabaseWorker::class.java)
                    .setInputData(workDataOf(
                            "mode" to "INIT",
                            "key" to databaseKey
                    ))
                    .build())
    }
}
