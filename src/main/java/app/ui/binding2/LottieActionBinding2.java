package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symetia.designsystem.buttons.ActionButton;

/**
 * Binds a Lottie animation and an action button under a ConstraintLayout root, which getRoot
 * returns.
 */
public final class LottieActionBinding2 implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    @NonNull public final LottieAnimationView animationView;

    @NonNull public final ActionButton actionButton;

    /**
     * content and title are both TextView, so their argument order must match the layout.
     */
    public LottieActionBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView,
            @NonNull ActionButton actionButton,
            @NonNull TextView content,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
