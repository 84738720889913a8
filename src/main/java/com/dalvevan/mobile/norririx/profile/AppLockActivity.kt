/*
 * Asks the user to confirm their device PIN, pattern, password or biometric as soon as it is
 * created. It then hands the result code back to whoever started it and closes. A successful
 * confirmation also records the unlock time through appLockManager, which must be set before the
 * result arrives.
 */
package com.dalvevan.mobile.norririx.profile

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.account.ui.AppLockHelper
import app.base.BaseActivity
import app.ui.binding2.FrameLayoutBinding

class AppLockActivity : BaseActivity() {
    private lateinit var binding: FrameLayoutBinding
    lateinit var appLockManager: AppLockHelper
    companion object {
        /**
         * Request code for the credential screen; AppSettingFragment matches its own results
         * against the same value.
         */
        const val REQUEST_DEVICE_CREDENTIALS = 1001
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val authIntent = keyguardManager.createConfirmDeviceCredentialIntent(
                null, null)
        startActivityForResult(authIntent, REQUEST_DEVICE_CREDENTIALS)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        binding = FrameLayoutBinding.inflate(inflater)
        return binding
    }

    override fun getScreenName(): String {
        return "appLock"
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DEVICE_CREDENTIALS) {
            if (resultCode == Activity.RESULT_OK) {
                appLockManager.saveLastUnlockTime(preferences)
            }
            // The caller gets the same code the credential screen returned, and this activity
            // finishes whether or not the check passed.
            setResult(resultCode)
            finish()
        }
    }
}
