package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;
import com.symetia.designsystem.views.LozengeView;

/**
 * The root field keeps its ConstraintLayout type. getRoot() returns the same object typed only as
 * View.
 */
public final class LozengePanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final LozengeView lozengeView;
    @NonNull
    public final ActionButton primaryButton;
    @NonNull
    public final ActionButton secondaryButton;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerView;

    /**
     * primaryButton and secondaryButton share a type, as do titleText and bodyText. Passing either
     * pair swapped compiles but binds the wrong views, so keep this argument order.
     */
    public LozengePanelBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull TextView titleText, @NonNull View dialogCloseButton,
            @NonNull TextView bodyText, @NonNull LinearLayout contentContainer,
            @NonNull LozengeView lozengeView,
            @NonNull ActionButton primaryButton,
            @NonNull ActionButton secondaryButton, @NonNull View dividerView) {
        this.root = constraintLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.contentContainer = contentContainer;
        this.lozengeView = lozengeView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
