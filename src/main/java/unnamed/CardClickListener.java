/*
 * Forwards a click to the card view's card click callback and does nothing when that callback is
 * null. Kinds 0 and 1 do the same thing, and other kinds throw NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;

import com.symetia.android.myt.views.ServiceMYTCardView;

public final class CardClickListener implements View.OnClickListener {
    public final Object cardView;
    // Selects which of the merged click handlers runs.
    public final int kind;

    public CardClickListener(int i, Object obj) {
        this.kind = i;
        this.cardView = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            // Read on each click rather than cached, so a callback set on the card later is still
            // the one that runs.
            Function0<Unit> onCardClickListener = ((ServiceMYTCardView) this.cardView).getOnCardClickListener();
            if (onCardClickListener != null) {
                Unit invoke = onCardClickListener.invoke();
            }
        } else if (i == 1) {
            Function0<Unit> onCardClickListener2 = ((ServiceMYTCardView) this.cardView).getOnCardClickListener();
            if (onCardClickListener2 != null) {
                Unit invoke2 = onCardClickListener2.invoke();
            }
        } else {
            throw null;
        }
    }
}
