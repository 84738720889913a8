/*
 * Handles changes to the app-lock switch on the settings screen. When the permission view carries
 * a tag, it either sends the user to the system security settings, because no secure screen lock
 * is set, or opens AppLockActivity for a result. Either way it then logs the switch state to
 * analytics.
 */
package app.account.ui

import android.content.Intent
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.profile.AppLockActivity
import com.dalvevan.mobile.norririx.profile.AppSettingFragment

class AppLockToggleAction(private val fragment: AppSettingFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val permissionView = fragment.binding.appLockPermissionView
        // A null tag means the method does nothing at all, including the analytics call.
        if (permissionView.tag != null) {
            if (!fragment.appLockManager.isDeviceSecure) {
                fragment.requireContext().startActivity(Intent("android.settings.SECURITY_SETTINGS"))
            } else if (fragment.appLockManager.isDeviceSecure) {
                // 1001 is the request code for the app lock screen
                fragment.startActivityForResult(
                    Intent(fragment.requireContext(), AppLockActivity::class.java),
                    1001
                )
            }
            // checked only picks the analytics label, so true logs "App lock on" whichever branch
            // ran above.
            val state = if (checked) "App lock on" else "App lock off"
            fragment.analyticsTracker.trackAction(screenName = fragment.getString(R.string.app_settings), actionName = state)
        }
    }
}
