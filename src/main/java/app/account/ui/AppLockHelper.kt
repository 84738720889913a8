package app.account.ui

import android.app.KeyguardManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

class AppLockHelper(context: Context) {
    private val appContext = context
    private val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    private val fingerprintManager = FingerprintManagerCompat.from(context)
    var lockEnabled = false
    var lockSet = false

    /**
     * True only when fingerprint hardware exists and at least one fingerprint is enrolled.
     */
    val hasEnrolledFingerprint: Boolean
        get() = fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()

    /**
     * True when the device has a secure lock screen.
     */
    val isDeviceSecure: Boolean
        get() = keyguardManager.isKeyguardSecure

    fun saveLastUnlockTime(preferences: SharedPreferences) {
        // Wall-clock time, so changes to the device clock shift any elapsed time later computed
        // from it.
        val timeInMillis = System.currentTimeMillis()
        preferences.edit {
            putLong("app_lock_saved_time", timeInMillis)
        }
    }
}
