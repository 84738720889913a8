package unnamed;

import app.dashboard.cards.ServiceCardViewHolder;

import com.symetia.android.myt.services.model.Service;

/**
 * Kind 0 passes the stored service to onServiceBound and kind 1 passes it to onServiceSelected.
 * Both return n0.i.a. Other kinds throw NullPointerException.
 */
public final class ServiceActionFunction extends n0.o.b.k implements n0.o.a.a {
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

    @Override // n0.o.a.a
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            ((ServiceCardViewHolder) this.viewHolder).onServiceBound((Service) this.service);
            return n0.i.a;
        } else if (i == 1) {
            ((ServiceCardViewHolder) this.viewHolder).onServiceSelected((Service) this.service);
            return n0.i.a;
        } else {
            throw null;
        }
    }
}
