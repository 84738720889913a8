/*
 * Function0 callback that passes the bound Service to the onServiceClick handler of the adapter
 * that owns a RechargeServiceAdapter ServiceViewHolder. Types 0 and 1 behave the same.
 */
package unnamed;

import app.recharge.RechargeServiceAdapter.ServiceViewHolder;
import com.symetia.android.myt.services.model.Service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceListenerInvoker extends Lambda implements Function0 {
    // Selects which of the merged actions this instance runs
    public final int type;
    public final Object receiver;
    /**
     * The Service handed to the click handler. It is cast on each invoke, so it must be a Service
     * or null.
     */
    public final Object argument;

    public ServiceListenerInvoker(int type, Object receiver, Object argument) {
        super(0);
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                // The handler is fetched from the adapter on each invoke, so a handler replaced on
                // the adapter takes effect for holders that are already bound. A null handler
                // makes the call a no-op.
                Function1<Service, Unit> onServiceClick = ((ServiceViewHolder) this.receiver).getAdapter().getOnServiceClick();
                if (onServiceClick != null) {
                    onServiceClick.invoke((Service) this.argument);
                }
            } else {
                // Any other type throws a NullPointerException.
                throw null;
            }
            return Unit.INSTANCE;
        } else {
            Function1<Service, Unit> onServiceClick2 = ((ServiceViewHolder) this.receiver).getAdapter().getOnServiceClick();
            if (onServiceClick2 != null) {
                onServiceClick2.invoke((Service) this.argument);
            }
            return Unit.INSTANCE;
        }
    }
}
