/*
 * Acts as a go-between that launches a stored intent on its first resume and, when resumed again,
 * turns the redirect URI into a result for its caller. Two fields hold the state: whether the flow
 * has started, and the intent to launch. Both are read from the launch extras on first creation or
 * from saved state after recreation, and onSaveInstanceState writes them under the same keys.
 * onNewIntent swaps in the redirect intent, so the next onResume takes the second branch, reads
 * the redirect data and finishes.
 */
package com.dalvevan.mobile.norririx.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.account.ui.ChangePasswordResponse
import app.util.GsonHolder
import com.newrelic.agent.android.background.ApplicationStateMonitor

class ChangePasswordManagementActivity : Activity() {

    /**
     * Set once the stored intent has been started; from then on, any resume is treated as a return
     * from that flow.
     */
    private var changePasswordFlowStarted = false

    private var changePasswordIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The caller's extras carry only the intent, so on first launch the started flag defaults
        // to false.
        if (savedInstanceState == null) {
            restoreState(intent.extras)
        } else {
            restoreState(savedInstanceState)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing getIntent lets doChangePasswordPostLogin, called in the next onResume, see the
        // redirect URI's data.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        if (!changePasswordFlowStarted) {
            changePasswordIntent?.let {
                startActivity(it)
                changePasswordFlowStarted = true
            }
        } else {
            doChangePasswordPostLogin()
        }
    }

    private fun doChangePasswordPostLogin() {
        // Without redirect data (for example the user backs out of the flow), no result is set, so
        // the caller receives RESULT_CANCELED.
        if (intent.data != null) {
            // We are being passed back intent via redirect URI
            var changePasswordResponse: Intent? = null
            intent.data?.let {
                // For example, ...?success=true gives isSuccess true, while success=false or no
                // success parameter gives false.
                val isUrlWithSuccess =
                    it.queryParameterNames.contains("success") &&
                        it.getQueryParameter("success") == "true"
                val response = ChangePasswordResponse(
                    isSuccess = isUrlWithSuccess
                )
                changePasswordResponse = Intent()
                // The JSON is stored under the key SignInDetailsFragment reads in
                // onActivityResult.
                changePasswordResponse!!.putExtra("change_password_response", GsonHolder.gson.toJson(response))
            }
            changePasswordResponse?.let {
                setResult(RESULT_OK, it)
            }
        }
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        with(outState) {
            putBoolean("change_password_flow_started", changePasswordFlowStarted)
            putParcelable("change_password_intent", changePasswordIntent)
        }
    }

    private fun restoreState(bundle: Bundle?) {
        // A launch with no extras and no saved state has nothing to run, so the activity closes at
        // once.
        if (bundle == null) {
            finish()
            return
        }

        changePasswordFlowStarted = bundle.getBoolean("change_password_flow_started", false)
        changePasswordIntent = bundle.getParcelable("change_password_intent")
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
