/*
 * Function0 callback that asks a PrepaidUsageViewHolder's view model to load usage. It sets a
 * LOAD_USAGE event, with a null second value and "NA", on the live data of the view model's event
 * queue. Types 0 and 1 do the same thing.
 */
package unnamed;

import app.factory.repository.dispatch.ServiceSummaryEvent;
import app.service.summary.card.PrepaidUsageViewHolder;

import com.dalvevan.mobile.norririx.serviceplan.summary.ServiceSummaryEventType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadUsageAction extends Lambda implements Function0 {
    // Selects which of the merged actions this instance runs
    public final int type;
    public final Object receiver;
    public final Object argument;

    public LoadUsageAction(int type, Object receiver, Object argument) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i != 0) {
            // LiveData.setValue must be called on the main thread, so this action has to be
            // invoked there.
            if (i == 1) {
                ((PrepaidUsageViewHolder) this.receiver).getViewModel().getEventQueue().getEvents().setValue(new ServiceSummaryEvent<>(ServiceSummaryEventType.LOAD_USAGE, null, "NA"));
            } else {
                // Any other type throws a NullPointerException.
                throw null;
            }
            return Unit.INSTANCE;
        }
        ((PrepaidUsageViewHolder) this.receiver).getViewModel().getEventQueue().getEvents().setValue(new ServiceSummaryEvent<>(ServiceSummaryEventType.LOAD_USAGE, null, "NA"));
        return Unit.INSTANCE;
    }
}
