/*
 * Holds typed references to the lozenge panel views, namely the two call-to-action buttons,
 * lozenges, expiry message, offer text, a linear container and a top bar, under a ConstraintLayout
 * root. It is built only through its constructor, so callers supply views already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.symetia.designsystem.buttons.ActionButton;
import com.symetia.designsystem.views.LozengeView;

public final class LozengePanelBinding implements ViewBinding {
    /**
     * getRoot returns this ConstraintLayout as a plain View.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView expiryMessage;
    @NonNull
    public final LinearLayout linearBothView;
    @NonNull
    public final LozengeView lozengesView;
    @NonNull
    public final ActionButton primaryCtaButton;
    @NonNull
    public final ActionButton secondaryCtaButton;
    /**
     * caldaDorOffer is the second argument, right after the root and before the divider view.
     */
    @NonNull
    public final TextView caldaDorOffer;

    /**
     * topBar is a plain View, so any view class can fill it; it is the last constructor argument.
     */
    @NonNull
    public final View topBar;

    /**
     * primaryCtaButton and secondaryCtaButton share a type, as do caldaDorOffer and expiryMessage. Passing either
     * pair swapped compiles but binds the wrong views, so keep this argument order.
     */
    public LozengePanelBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull TextView caldaDorOffer, @NonNull View dividerView,
            @NonNull TextView expiryMessage, @NonNull LinearLayout linearBothView,
            @NonNull LozengeView lozengesView,
            @NonNull ActionButton primaryCtaButton,
            @NonNull ActionButton secondaryCtaButton, @NonNull View topBar) {
        this.root = constraintLayout;
        this.caldaDorOffer = caldaDorOffer;
        this.expiryMessage = expiryMessage;
        this.linearBothView = linearBothView;
        this.lozengesView = lozengesView;
        this.primaryCtaButton = primaryCtaButton;
        this.secondaryCtaButton = secondaryCtaButton;
        this.topBar = topBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
