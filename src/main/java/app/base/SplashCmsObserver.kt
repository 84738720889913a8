/*
 * On the splash screen, reacts to CMS resources by marking the splash animation done, clearing the
 * stale remote-config flag when flagged, and then asking the activity to navigate.
 */
package app.base

import androidx.core.content.edit
import androidx.lifecycle.Observer
import app.cms.events.Resource
import com.dalvevan.mobile.norririx.main.SplashActivity

class SplashCmsObserver<T>(private val activity: SplashActivity) : Observer<Resource<T>?> {

    override fun onChanged(cmsResource: Resource<T>?) {
        // Loading, PlainData and failure resources are ignored, so navigation waits for a
        // FlaggedData.
        if (cmsResource is Resource.FlaggedData<*>) {
            activity.splashAnimationDone = true
            // The remote config was fetched, so it is no longer stale
            if (cmsResource.flag) {
                activity.preferences.edit {
                    putBoolean("RC_CONFIG_STALE", false)
                }
            }
            activity.navigateToMainIfReady()
        }
    }
}
