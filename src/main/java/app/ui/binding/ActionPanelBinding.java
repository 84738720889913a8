package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.symetia.designsystem.buttons.ActionButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for an action panel. Every reference is final and fixed at construction.
 */
public final class ActionPanelBinding implements ViewBinding {
    @NonNull
    public final ActionButton actionButton;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final View root;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are positional. titleText and bodyText share a type, as do rootView and
     * dividerView, so a swapped pair compiles silently and binds the wrong views.
     */
    public ActionPanelBinding(@NonNull View rootView, @NonNull ActionButton actionButton,
            @NonNull View dividerView, @NonNull LinearLayout buttonContainer,
            @NonNull ImageView iconView, @NonNull LottieAnimationView animationView,
            @NonNull TextView titleText, @NonNull TextView bodyText) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.buttonContainer = buttonContainer;
        this.iconView = iconView;
        this.animationView = animationView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
