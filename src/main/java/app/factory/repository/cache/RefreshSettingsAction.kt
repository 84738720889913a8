/*
 * Reloads the settings on the given fragment and records a "Refresh screen" analytics action under
 * the fragment's privacy title.
 */
package app.factory.repository.cache

import com.dalvevan.mobile.norririx.serviceplan.settings.ServiceSettingsFragment

class RefreshSettingsAction(
    private val fragment: ServiceSettingsFragment,
    isRefresh: Boolean) : () -> Unit {
    override operator fun invoke() {
        fragment.loadSettings()
        fragment.analyticsTracker.trackAction(
                screenName = fragment.privacyTitle,
                actionName = "Refresh screen")
    }
}
