/*
 * Reacts to the app's own package being replaced by enqueueing one CmsDatabaseWorker run with
 * input key mode set to UPDATE. Other actions only get the base receiver's handling.
 */
package com.dalvevan.mobile.norririx.main

import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.base.BaseBroadcastReceiver
import com.dalvevan.mobile.norririx.data.CmsDatabaseWorker

class ApplicationUpgradeReceiver : BaseBroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent gives a null action, which fails this equality test, so nothing is
        // scheduled.
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent?.action) {
            val data = Data.Builder()
                .putString("mode", "UPDATE")
                .build()
            val requestedSync = OneTimeWorkRequest.Builder(CmsDatabaseWorker::class.java)
                .setInputData(data).build()
            // Plain enqueue adds a new request on every matching broadcast.
            WorkManager.getInstance(context).enqueue(requestedSync)
        }
    }
}
