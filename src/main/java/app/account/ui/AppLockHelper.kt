package app.account.ui

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.preference.PreferenceManager
import com.dalvevan.mobile.norririx.profile.AppLockActivity

/**
 * The app lock. Registered for the app's activities: with the lock on ("is_app_lock_enabled"), an activity that
 * comes to the front after the app was in the background asks for the device credential through AppLockActivity,
 * until an unlock is recorded.
 */
class AppLockHelper(context: Context) : Application.ActivityLifecycleCallbacks {
    private val appContext = context
    private val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    private val fingerprintManager = FingerprintManagerCompat.from(context)
    var lockEnabled = false
    var lockSet = false
    // The app's started activities; none but finishing ones means the app is in the background.
    private val startedActivities = mutableSetOf<Activity>()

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
        lockSet = false
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities += activity
        lockEnabled = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_app_lock_enabled", false)
        if (lockEnabled && lockSet && activity !is AppLockActivity) {
            activity.startActivity(Intent(activity, AppLockActivity::class.java))
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities -= activity
        if (!activity.isChangingConfigurations && startedActivities.all { it.isFinishing }) lockSet = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
