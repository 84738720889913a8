package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionTextPanelBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final ActionButton actionButton;

    @NonNull public final TextView titleText;

    @NonNull public final TextView detailText;

    /**
     * titleText and detailText are both TextView with redDotIcon between them, so their order here
     * must match the layout.
     */
    public ActionTextPanelBinding(
            @NonNull LinearLayout rootView,
            @NonNull ActionButton actionButton,
            @NonNull TextView titleText,
            @NonNull ImageView redDotIcon,
            @NonNull TextView detailText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
