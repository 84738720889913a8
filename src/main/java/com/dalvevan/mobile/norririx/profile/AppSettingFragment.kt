/*
 * Shows the app-lock switch and keeps it in step with the stored "is_app_lock_enabled" preference.
 * Each resume reloads the stored value and relabels the switch by whether the device is secure and
 * a fingerprint is enrolled. It forces the lock off when the device has no secure lock screen. A
 * tap goes to AppLockToggleAction; a credential result carrying AppLockActivity's request code
 * flips the stored value and confirms with a snackbar, while a failed check puts the switch back.
 * Two private helpers at the end write typed preference values and show a closable snackbar.
 */
package com.dalvevan.mobile.norririx.profile

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.dalvevan.mobile.norririx.R
import app.account.ui.AppLockHelper
import app.account.ui.AppLockToggleAction
import app.base.BaseFragment
import com.dalvevan.mobile.norririx.databinding.FragmentAppSettingBinding
import com.dalvevan.mobile.norririx.util.SnackbarDuration
import com.google.android.material.snackbar.Snackbar

class AppSettingFragment : BaseFragment() {

    lateinit var binding: FragmentAppSettingBinding
    lateinit var appLockManager: AppLockHelper

    override fun updateTitle() {
        activity?.title = getString(R.string.app_settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appLockPermissionView.setOnCheckedChangeListener(AppLockToggleAction(this))
    }

    fun updateAppLockSwitch(isAppLockOn: Boolean) {
        // The tag is null only while setChecked runs, so any change listener triggered by this
        // programmatic update sees no tag; it is restored right after.
        binding.appLockPermissionView.tag = null
        binding.appLockPermissionView.setChecked(isAppLockOn)
        binding.appLockPermissionView.tag = "applock_switch_tag"
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume so a value changed while the screen was away is shown.
        val isAppLockOn = preferences.getBoolean("is_app_lock_enabled", false)
        updateAppLockSwitch(isAppLockOn)
        if (appLockManager.isDeviceSecure) {
            // The same label, fingerprint or PIN, fills the title, the subtitle and the spoken
            // description.
            val type = getString(if (appLockManager.hasEnrolledFingerprint) R.string.fingerprint else R.string.pin)
            binding.appLockPermissionView.run {
                title = getString(R.string.app_lock_with_type, type)
                subTitle = getString(R.string.app_lock_message, type)
                // The spoken description joins title and message with no separator between them.
                contentDescription = getString(R.string.app_lock_with_type, type) + getString(R.string.app_lock_message, type)
            }
        } else {
            binding.appLockPermissionView.run {
                title = getString(R.string.app_lock)
                subTitle = getString(R.string.app_lock_not_enrolled_message)
                contentDescription = getString(R.string.app_lock) + getString(R.string.app_lock_not_enrolled_message)
            }
            // Without a secure lock screen the lock is turned off both on screen and in storage,
            // so the stored value is false after any resume on such a device.
            updateAppLockSwitch(false)
            preferences.saveValue("is_app_lock_enabled", false)
        }
        analyticsTracker.trackScreenLoaded(screenName = getString(R.string.app_settings),
            dataMap = hashMapOf<String, String>().apply {
                accountType?.let {
                    put("profileInfo.accType", it)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppLockActivity.REQUEST_DEVICE_CREDENTIALS) {
            if (resultCode == Activity.RESULT_OK) {
                // The new state is the opposite of the stored value, not of the current switch.
                // For example, stored false gives a checked switch, which is saved as true and
                // reported with the enabled message naming fingerprint or PIN.
                binding.appLockPermissionView.setChecked(!preferences.getBoolean("is_app_lock_enabled", false))
                // Read back from the inner switch so the saved value and the message agree with
                // what is displayed.
                preferences.saveValue("is_app_lock_enabled", binding.appLockPermissionView.binding.switchCompatView.isChecked)
                val message = if (binding.appLockPermissionView.binding.switchCompatView.isChecked) {
                    val feature = if (appLockManager.hasEnrolledFingerprint) getString(R.string.fingerprint) else getString(R.string.pin)
                    getString(R.string.app_lock_enabled_message, feature)
                } else {
                    getString(R.string.app_lock_disabled_message)
                }
                binding.root.showSnackbar(message, SnackbarDuration.LENGTH_DEFAULT)
            } else {
                // A failed or cancelled check leaves storage unchanged and returns the switch to
                // the stored value.
                updateAppLockSwitch(preferences.getBoolean("is_app_lock_enabled", false))
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        binding = FragmentAppSettingBinding.inflate(inflater,parent,attachToParent)
        return binding
    }

    override fun getScreenName(): String {
        return "app_settings"
    }
}

// Stores the value with the editor call that matches its type.
private inline fun <reified T> SharedPreferences.saveValue(key: String, value: T) {
    val editor = edit()
    // The branch is picked from the static type T at the call site, so saveValue(key, false) uses
    // putBoolean; any other type, such as Double, throws before apply is reached.
    when (T::class) {
        Boolean::class -> editor.putBoolean(key, value as Boolean)
        Float::class -> editor.putFloat(key, value as Float)
        Int::class -> editor.putInt(key, value as Int)
        Long::class -> editor.putLong(key, value as Long)
        String::class -> editor.putString(key, value as String)
        else -> throw IllegalArgumentException("This type can't be stored in shared preferences")
    }
    // apply updates the in-memory values at once and writes to disk in the background, without
    // reporting failure.
    editor.apply()
}

// Shows a multi-line snackbar with a close action; it stays until closed when persistent snackbars are enabled.
private fun View.showSnackbar(message: String, duration: SnackbarDuration) {
    val defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    // This flag is read from the context's default shared preferences; when it is true, the given
    // duration is ignored.
    val durationValue = if (defaultPreferences.getBoolean("isPersistentSnackbarEnabled", false)) SnackbarDuration.LENGTH_INDEFINITE else duration
    val snack = Snackbar.make(this, message, durationValue.timeInMs)
    // Lets long messages wrap instead of being cut to one line.
    snack.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setSingleLine(false)
    val closeText = resources.getString(R.string.closeButton)
    val closeColor = ContextCompat.getColor(snack.context, R.color.duckegg)
    snack.setAction(closeText) { snack.dismiss() }
    snack.setActionTextColor(closeColor)
    // isScreenReaderFocusable needs API 28, so both flags are set only from Android 9 on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        snack.view.isScreenReaderFocusable = true
        snack.view.isKeyboardNavigationCluster = true
    }
    snack.show()
}
