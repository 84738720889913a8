/*
 * Enqueues a one-time MsisdnCacheCleanupWorker request tagged "msisdn_worker" for any broadcast
 * with a non-null intent, whatever its action or extras.
 */
package com.dalvevan.mobile.norririx.msisdn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

class SimDataChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            val work = OneTimeWorkRequestBuilder<MsisdnCacheCleanupWorker>()
                .addTag("msisdn_worker")
                .build()

            // The request is built before this check, so a null context simply drops it.
            context?.let {
                WorkManager.getInstance(it).apply {
                    enqueue(work)
                }
            }
        }
    }
}
