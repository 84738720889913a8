/*
 * Enqueues the same tagged one-time cleanup work as SimDataChangeReceiver, but filters on the
 * broadcast's "ss" extra.
 */
package com.dalvevan.mobile.norririx.msisdn

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

class SimStateChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val extras = intent?.extras
        val status = extras?.getString("ss")
        // A null intent, missing extras or any other value fails this test, so nothing is
        // enqueued; each matching broadcast enqueues a new request, repeats included.
        if (status == "LOADED" || status == "ABSENT") {
            val work = OneTimeWorkRequestBuilder<MsisdnCacheCleanupWorker>()
                .addTag("msisdn_worker")
                .build()

            context?.let {
                WorkManager.getInstance(it).apply {
                    enqueue(work)
                }
            }
        }
    }
}
