package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;

public final class ActionTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull public final TextView titleText;

    @NonNull public final ActionButton actionButton;

    @NonNull public final TextView detailText;

    /**
     * titleText and detailText are both TextView on either side of actionButton, so a swap between
     * them compiles.
     */
    public ActionTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleText,
            @NonNull ActionButton actionButton,
            @NonNull TextView detailText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
