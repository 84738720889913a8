/*
 * Forwards a tap on a MyTOfferSelectionCardView to one of the card's optional callbacks. Type 1
 * runs the primary call-to-action callback and type 0 runs the secondary one.
 */
package unnamed;

import android.view.View;

import com.symetia.android.myt.views.MyTOfferSelectionCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OfferSelectionClickListener implements View.OnClickListener {
    // Selects which call to action of the card is triggered
    public final int type;
    public final Object receiver;
    public final Object firstArgument;
    public final Object secondArgument;

    public OfferSelectionClickListener(int type, Object receiver, Object firstArgument, Object secondArgument) {
        this.type = type;
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                // The callback is read from the card at click time, so one set after this listener
                // was attached is still used. A null callback makes the click a no-op.
                Function0<Unit> onPrimaryCTAClickListener = ((MyTOfferSelectionCardView) this.receiver).getOnPrimaryCTAClickListener();
                if (onPrimaryCTAClickListener != null) {
                    onPrimaryCTAClickListener.invoke();
                }
            } else {
                // Any other type throws a NullPointerException.
                throw null;
            }
            return;
        }
        // Type 0 path: it applies the same null check, to the secondary callback.
        Function0<Unit> onSecondaryCTAClickListener = ((MyTOfferSelectionCardView) this.receiver).getOnSecondaryCTAClickListener();
        if (onSecondaryCTAClickListener != null) {
            onSecondaryCTAClickListener.invoke();
        }
    }
}
