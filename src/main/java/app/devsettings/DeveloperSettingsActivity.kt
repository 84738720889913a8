package app.devsettings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.cms.events.EnvironmentManager
import app.ui.binding2.ScrollViewSettingsBinding
import com.google.firebase.iid.FirebaseInstanceId
import com.symetia.android.myt.services.api.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Developer settings: the environment the app talks to (the list of R.raw.environment, stored
 * under ENVIRONMENT_KEY, the MOCK environment's URL under API_URL_MOCK_KEY), clearing the app's
 * data, the FCM token, the analytics console and the developer options. A new environment or
 * cleared data ends with RESULT_OK, on which ProfileFragment ends the process so that the app
 * starts again with them.
 */
class DeveloperSettingsActivity : BaseActivity() {

    lateinit var binding: ScrollViewSettingsBinding
    lateinit var environmentManager: EnvironmentManager
    private lateinit var viewModel: EnvironmentSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Developer settings"
        viewModel = ViewModelProvider(this, viewModelFactory)[EnvironmentSettingsViewModel::class.java]

        binding.firstActionButton.text = "Environment: " + preferences.getString("ENVIRONMENT_KEY", "PVT")
        binding.firstActionButton.setOnClickListener { showEnvironments() }
        binding.secondActionButton.setOnClickListener { clearAppData() }
        binding.fourthActionButton.setOnClickListener(OpenActivityClickListener(this))
        binding.sixthButton.setOnClickListener(RefreshFcmTokenClickListener(binding))
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(FcmTokenSuccessListener(binding))

        // AnalyticsTracker starts OmnitureConsoleService while this is true; drawing it over
        // other apps needs the overlay permission.
        binding.firstSwitch.isChecked = preferences.getBoolean("_is_omniture_data_settings_shown_key", false)
        binding.firstSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit { putBoolean("_is_omniture_data_settings_shown_key", isChecked) }
            if (isChecked && !Settings.canDrawOverlays(this)) {
                startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
            }
        }
    }

    private fun showEnvironments() {
        val environments = environmentManager.environments
        AlertDialog.Builder(this)
            .setItems(environments.map { it.type.toString() }.toTypedArray()) { _, which ->
                val environment = environments[which]
                if (environment.type == Environment.Type.MOCK) showMockUrl(environment) else save(environment, null)
            }
            .show()
    }

    private fun showMockUrl(environment: Environment) {
        val url = EditText(this)
        url.setText(preferences.getString("API_URL_MOCK_KEY", environment.apiUrl))
        AlertDialog.Builder(this)
            .setTitle("MOCK URL")
            .setView(url)
            .setPositiveButton(android.R.string.ok) { _, _ -> save(environment, url.text.toString()) }
            .show()
    }

    private fun save(environment: Environment, mockUrl: String?) {
        preferences.edit(commit = true) {
            putString("ENVIRONMENT_KEY", environment.type.toString())
            mockUrl?.let { putString("API_URL_MOCK_KEY", it) }
        }
        clearAppData()
    }

    /** The data cached for one environment is cleared before the app starts on another. */
    private fun clearAppData() {
        val job = lifecycleScope.launch(Dispatchers.IO) { clearAppDataJob(viewModel) }
        lifecycleScope.launch {
            clearAppDataCache(job)
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding =
        ScrollViewSettingsBinding.inflate(inflater).apply { binding = this }

    override fun getScreenName(): String = "developer_settings"
}
