/*
 * Receives the password-change redirect URI and forwards its data to
 * ChangePasswordManagementActivity, then closes itself.
 */
package com.dalvevan.mobile.norririx.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.newrelic.agent.android.background.ApplicationStateMonitor

class ChangePasswordRedirectReceiverActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uriData = intent.data
        val changePasswordIntent = Intent(this, ChangePasswordManagementActivity::class.java).apply {
            data = uriData
            // CLEAR_TOP with SINGLE_TOP reuses an existing management activity above it,
            // delivering the URI through onNewIntent instead of creating a new instance.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        startActivity(changePasswordIntent)
        finish()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
