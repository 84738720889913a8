/*
 * A no-argument callback that reloads the aggregated prepaid usage history by calling
 * fetchUsageHistory on the fragment it holds; variants 0, 1 and 2 all do the same thing, so
 * instances differ only in the variant they carry.
 */
package unnamed;

import com.dalvevan.mobile.norririx.usage.history.StrategicPrepaidUsageHistoryAggregationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UsageHistoryRefreshLambda extends Lambda implements Function0 {
    public final int variant;
    public final Object fragment;

    @Override
    public final Object invoke() {
        int variant = this.variant;
        if (variant == 0) {
            int companionValue = StrategicPrepaidUsageHistoryAggregationFragment.INITIAL_STATE;
            ((StrategicPrepaidUsageHistoryAggregationFragment) this.fragment).fetchUsageHistory();
            return Unit.INSTANCE;
        } else if (variant == 1) {
            int companionValue = StrategicPrepaidUsageHistoryAggregationFragment.INITIAL_STATE;
            ((StrategicPrepaidUsageHistoryAggregationFragment) this.fragment).fetchUsageHistory();
            return Unit.INSTANCE;
        } else if (variant == 2) {
            int companionValue = StrategicPrepaidUsageHistoryAggregationFragment.INITIAL_STATE;
            ((StrategicPrepaidUsageHistoryAggregationFragment) this.fragment).fetchUsageHistory();
            return Unit.INSTANCE;
        } else {
            // A variant outside 0 to 2 throws a NullPointerException when invoked, not at
            // construction.
            throw null;
        }
    }

    public UsageHistoryRefreshLambda(int variant, Object fragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.variant = variant;
        this.fragment = fragment;
    }
}
