/*
 * Function0 callback that forwards a refresh tap on a ServiceMYTCardView to one of the card's
 * optional listeners. Type 0 goes to the error-refresh listener and type 1 to the last-update
 * refresh listener.
 */
package unnamed;

import com.symetia.android.myt.views.ServiceMYTCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceCardRefreshAction extends Lambda implements Function0 {
    // Selects which refresh listener of the card is called
    public final int type;
    public final Object receiver;

    public ServiceCardRefreshAction(int type, Object receiver) {
        super(0);
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                // The listener is looked up at invoke time and skipped when null, so a card with
                // no listener set just returns Unit.
                Function0<Unit> lastUpdateRefreshClickListener = ((ServiceMYTCardView) this.receiver).getOnLastUpdateRefreshClickListener();
                if (lastUpdateRefreshClickListener != null) {
                    lastUpdateRefreshClickListener.invoke();
                }
            } else {
                // Any other type throws a NullPointerException.
                throw null;
            }
            return Unit.INSTANCE;
        }
        Function0<Unit> onErrorRefreshClickListener = ((ServiceMYTCardView) this.receiver).getOnErrorRefreshClickListener();
        if (onErrorRefreshClickListener != null) {
            onErrorRefreshClickListener.invoke();
        }
        return Unit.INSTANCE;
    }
}
