/*
 * Inflates a card whose layout root is itself the offer-selection card view, and wraps it so that
 * root and getRoot are that same view. The constructor just stores the view it is given; inflate
 * is the path that builds one from the layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalvevan.mobile.norririx.R;
import com.symetia.android.myt.views.MyTOfferSelectionCardView;

import java.util.Objects;

public final class CaldaDorCardBinding implements ViewBinding {
    public final MyTOfferSelectionCardView root;

    public CaldaDorCardBinding(MyTOfferSelectionCardView myTOfferSelectionCardView) {
        this.root = myTOfferSelectionCardView;
    }

    public static CaldaDorCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_auto_recharge_card, null, false);
        // throw null raises a NullPointerException, so a call with z set to true fails after
        // inflation and returns no binding.
        if (z) {
            // attaching to a parent is not supported
            throw null;
        }
        Objects.requireNonNull(inflate, "rootView");
        // The cast throws ClassCastException if the inflated root is any other view type.
        return new CaldaDorCardBinding((MyTOfferSelectionCardView) inflate);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
