/*
 * Function0 callback that calls onUnbind on a ServiceCardViewHolder. Types 0 and 1 do the same,
 * and any other type throws a NullPointerException on invoke.
 */
package unnamed;

import app.dashboard.cards.ServiceCardViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelRefreshAction extends Lambda implements Function0 {
    // Selects which of the merged actions this instance runs
    public final int type;
    public final int index;
    public final Object receiver;

    public ViewModelRefreshAction(int type, int index, Object receiver) {
        super(0);
        this.type = type;
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            ((ServiceCardViewHolder) this.receiver).onUnbind();
            return Unit.INSTANCE;
        }
        ((ServiceCardViewHolder) this.receiver).onUnbind();
        return Unit.INSTANCE;
    }
}
