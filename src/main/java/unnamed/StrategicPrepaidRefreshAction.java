/*
 * Function0 callback that reloads usage for a given Service on a StrategicPrepaidIRDetailFragment.
 * Type 1 is the retry after an IR usage error. It records the tap under the international roaming
 * pack title, then asks the fragment's usage view model to load usage for the service with true
 * and a fixed tag.
 */
package unnamed;

import app.analytics.AnalyticsTracker;

import com.dalvevan.mobile.norririx.R;
import com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons.StrategicPrepaidIRDetailFragment;
import com.symetia.android.myt.services.model.Service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StrategicPrepaidRefreshAction extends Lambda implements Function0 {
    // Selects which of the merged actions this instance runs
    public final int type;
    public final Object receiver;
    public final Object argument;

    public StrategicPrepaidRefreshAction(int type, Object receiver, Object argument) {
        super(0);
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Type 0 loads through loadUsage with false.
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                StrategicPrepaidIRDetailFragment strategicPrepaidIRDetailFragment = (StrategicPrepaidIRDetailFragment) this.receiver;
                AnalyticsTracker analyticsTracker = strategicPrepaidIRDetailFragment.getAnalyticsTracker();
                // The title is read from the string resources at tap time, so it follows the
                // current locale.
                String string = ((StrategicPrepaidIRDetailFragment) this.receiver).getString(R.string.international_roaming_pack);
                analyticsTracker.trackAction(null, "tap", string, null, "Tap refresh now - IR usage error", null, null);
                StrategicPrepaidIRDetailFragment strategicPrepaidIRDetailFragment2 = (StrategicPrepaidIRDetailFragment) this.receiver;
                Service service = (Service) this.argument;
                // Calls the view model directly rather than going through loadUsage, and passes
                // true where type 0 passes false.
                strategicPrepaidIRDetailFragment2.strategicPrepaidUsageServiceViewModel.loadServiceUsage(service, true, "StrategicPrepaidIRUsage");
            } else {
                // Any other type throws a NullPointerException.
                throw null;
            }
        } else {
            ((StrategicPrepaidIRDetailFragment) this.receiver).loadUsage((Service) this.argument, false);
        }
        return Unit.INSTANCE;
    }
}
