/*
 * Holds typed references to a loading-state view's title, subtitle, icon, animation, loading bar
 * and action button; it offers only a constructor, so the caller must find the views itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.symetia.android.myt.views.GradientLoadingBar;
import com.symetia.designsystem.buttons.ActionButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoadingStateBinding implements ViewBinding {
    @NonNull
    public final ActionButton actionButton;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final GradientLoadingBar loadingBar;
    /**
     * Returned by getRoot as-is; the constructor stores whatever view the caller passes first.
     */
    @NonNull
    public final View root;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * titleText comes before subtitleText and both are TextView, so swapping them compiles but
     * binds the wrong views.
     */
    public LoadingStateBinding(@NonNull View rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull ImageView iconView,
            @NonNull LottieAnimationView animationView, @NonNull GradientLoadingBar loadingBar,
            @NonNull ActionButton actionButton) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.animationView = animationView;
        this.loadingBar = loadingBar;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
