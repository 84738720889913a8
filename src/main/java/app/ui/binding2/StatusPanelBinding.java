/*
 * Holds a LinearLayout root with an inner LinearLayout, a last-updated status view and a title;
 * all four are stored as passed, and getRoot returns the outer layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.android.myt.views.LastUpdatedStatusView;

public final class StatusPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * innerContainer has the same type as rootView, so swapping those two constructor arguments
     * compiles without error.
     */
    @NonNull public final LinearLayout innerContainer;

    @NonNull public final LastUpdatedStatusView statusView;

    @NonNull public final TextView titleText;

    public StatusPanelBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout innerContainer,
            @NonNull LastUpdatedStatusView statusView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.innerContainer = innerContainer;
        this.statusView = statusView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
