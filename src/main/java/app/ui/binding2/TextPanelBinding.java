package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final TextView titleText;

    @NonNull public final TextView subtitleText;

    @NonNull public final TextView detailText;

    @NonNull public final LinearLayout footerContainer;

    /**
     * The three TextView arguments are told apart only by position: title, then subtitle, then
     * detail. Swapping them still compiles.
     */
    public TextPanelBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull LinearLayout footerContainer) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerContainer = footerContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
