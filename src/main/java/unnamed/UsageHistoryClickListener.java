/*
 * Click listener on a PrepaidUsageHistoryFragment that opens the aggregated usage view for one
 * usage type: 0 for calls, 1 for messages and 2 for data.
 */
package unnamed;

import android.view.View;

import com.dalvevan.mobile.norririx.usage.history.PrepaidUsageHistoryFragment;
import com.symetia.android.myt.services.model.UsageType;

public final class UsageHistoryClickListener implements View.OnClickListener {
    // Selects which usage type is opened
    public final int type;
    public final Object receiver;

    public UsageHistoryClickListener(int type, Object receiver) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                // All three types go through the static navigateToAggregation and pass the
                // fragment in as its receiver.
                PrepaidUsageHistoryFragment.navigateToAggregation((PrepaidUsageHistoryFragment) this.receiver, UsageType.MESSAGE);
            } else if (i == 2) {
                PrepaidUsageHistoryFragment.navigateToAggregation((PrepaidUsageHistoryFragment) this.receiver, UsageType.DATA);
            } else {
                // Any other type throws a NullPointerException.
                throw null;
            }
        } else {
            PrepaidUsageHistoryFragment.navigateToAggregation((PrepaidUsageHistoryFragment) this.receiver, UsageType.CALL);
        }
    }
}
