package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.dashboard.cards.ServiceCardViewHolder;

import com.symetia.android.myt.services.model.Service;

/**
 * Kind 0 passes the stored service to onServiceBound and kind 1 passes it to onServiceSelected.
 * Both return Unit.INSTANCE. Other kinds throw NullPointerException.
 */
public final class ServiceActionFunction extends Lambda implements Function0 {
    public final Object viewHolder;
    public final Object service;
    // Selects which view holder callback runs.
    public final int kind;

    public ServiceActionFunction(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.viewHolder = obj;
        this.service = obj2;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            ((ServiceCardViewHolder) this.viewHolder).onServiceBound((Service) this.service);
            return Unit.INSTANCE;
        } else if (i == 1) {
            ((ServiceCardViewHolder) this.viewHolder).onServiceSelected((Service) this.service);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
