/*
 * Function0 callback that refreshes a ServiceSettingsFragment by calling updateSettings(false).
 * Type 1 also records a "Refresh screen" tap under the fragment's privacy title, while type 0 only
 * refreshes.
 */
package unnamed;

import app.analytics.AnalyticsTracker;
import com.dalvevan.mobile.norririx.serviceplan.settings.ServiceSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceSettingsRefreshAction extends Lambda implements Function0 {
    // Selects which of the merged actions this instance runs
    public final int type;
    public final Object receiver;

    public ServiceSettingsRefreshAction(int type, Object receiver) {
        super(0);
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ServiceSettingsFragment fragment = (ServiceSettingsFragment) this.receiver;
                int defaultCode = ServiceSettingsFragment.DEFAULT_VALUE;
                // The refresh runs before the tap is tracked, so if updateSettings throws, the tap
                // is not recorded.
                fragment.updateSettings(false);
                ((ServiceSettingsFragment) this.receiver).getAnalyticsTracker().trackAction(null, "tap", ((ServiceSettingsFragment) this.receiver).getPrivacyTitle(), null, "Refresh screen", null, null);
            } else {
                // Any other type throws a NullPointerException.
                throw null;
            }
            return Unit.INSTANCE;
        }
        ServiceSettingsFragment fragment = (ServiceSettingsFragment) this.receiver;
        int defaultCode = ServiceSettingsFragment.DEFAULT_VALUE;
        fragment.updateSettings(false);
        return Unit.INSTANCE;
    }
}
